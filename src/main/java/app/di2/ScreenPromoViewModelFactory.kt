/*
 * Creates a SearchMatchesViewModel for Koin, combining the caller's Screen with seven dependencies
 * taken from the scope. Named arguments bind each dependency to its role, so reordering them does
 * not change the result. idsRepository and searchMatchesContentMapper use untyped get() calls
 * whose types come from the constructor.
 */
package app.di2

import app.report.AppReportComposite
import app.repository.impl.FavouriteMatchesRepositoryImpl
import com.welteza.app.repository.impl.IdsRepositoryImpl
import app.repository.impl.SearchHistoryRepositoryImpl
import app.repository.impl.SettingsRefresher
import app.storage.AppSettingsStorageImpl
import org.koin.core.scope.Scope
import com.welteza.app.model.Screen
import searchmatches.SearchMatchesViewModel
import org.koin.core.parameter.ParametersHolder

object ScreenPromoViewModelFactory :
    Function2<Scope, ParametersHolder, SearchMatchesViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchMatchesViewModel {
        // The Screen must be parameter 0 and becomes fromScreen.
        val (screen: Screen) = parametersHolder
        return SearchMatchesViewModel(
            uiSettings = scope.get<AppSettingsStorageImpl>(),
            idsRepository = scope.get(),
            favouriteMatchesRepository = scope.get<FavouriteMatchesRepositoryImpl>(),
            appReport = scope.get<AppReportComposite>(),
            fromScreen = screen,
            searchMatchesRepository = scope.get<SearchHistoryRepositoryImpl>(),
            searchMatchesContentMapper = scope.get(),
            topMatchesIdsRepository = scope.get<SettingsRefresher>(),
        )
    }
}
