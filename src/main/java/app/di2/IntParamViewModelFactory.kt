/*
 * Builds a LineViewModel for Koin from eleven collaborators resolved in the scope plus one sport
 * id taken from the call-site parameters. Most lookups name a concrete implementation class, so
 * each of those classes must be registered under that exact type.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.impl.SportsSorter
import app.teltetix.LineViewModel
import app.report.AppReportComposite
import app.repository.impl.ApiTimeFilterFetcher
import app.repository.impl.ChampMatchesFilterStoreImpl
import app.repository.impl.LineSportsRepositoryImpl
import app.repository.impl.SettingsRefresher
import app.repository.impl.UserRepositoryImpl
import app.ui.sportsList.SportsListStateSourceImpl
import app.storage.AppSettingsStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IntParamViewModelFactory : Function2<Scope, ParametersHolder, LineViewModel> {
    /**
     * sportIdArg is the only value read from parametersHolder, so callers must pass it when
     * requesting this view model. configureSportsRepository uses get() with its type inferred from
     * the constructor parameter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = LineViewModel(
        uiSettings = scope.get<AppSettingsStorageImpl>(),
        sportsSorting = scope.get<SportsSorter>(),
        sportIdArg = parametersHolder.get(),
        userRepository = scope.get<UserRepositoryImpl>(),
        topMatchesIdsRepository = scope.get<SettingsRefresher>(),
        configureSportsRepository = scope.get(),
        appReport = scope.get<AppReportComposite>(),
        lineContentMapper = scope.get<SportsListStateSourceImpl>(),
        errorMessageHandler = scope.get<NetworkErrorMapper2>(),
        lineSportsRepository = scope.get<LineSportsRepositoryImpl>(),
        championshipsRepository = scope.get<ApiTimeFilterFetcher>(),
        champMatchesFilterRepository = scope.get<ChampMatchesFilterStoreImpl>(),
    )
}
