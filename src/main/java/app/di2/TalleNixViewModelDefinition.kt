package app.di2

import actionsimpl.MatchesRouterImpl
import app.tallenix.DefaultTalleNixItemsBuilder
import app.talleNix.TalleNixViewModel
import com.welteza.app.model.TalleNixParameters
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.TalleNixFilterStoreImpl
import app.repository.impl.TalleNixRepositoryImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.QuareNixRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import repository.TopMatchesIdsRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AppSettingsStorageImpl
import app.storage.StatisticStorage

/**
 * Koin definition for the champ matches screen. Callers must pass a TalleNixParameters as the
 * first definition parameter.
 */
object TalleNixViewModelDefinition : Function2<Scope, ParametersHolder, TalleNixViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TalleNixViewModel {
        // Destructuring reads only the first parameter. Resolution fails if that parameter is
        // missing or of another type.
        val (talleNixParameters: TalleNixParameters) = parameters

        // Resolved once so that the view model and the repository built below share this same
        // filter store instance.
        val filterStore = scope.get<TalleNixFilterStoreImpl>()

        // The same parameters object goes to the view model directly and to the repository through
        // parametersOf, so both see one screen configuration.
        return TalleNixViewModel(
            settingsStore = scope.get<AppSettingsStorageImpl>(),
            idsRepository = scope.get<IdsRepositoryImpl>(),
            userSession = scope.get<UserRepositoryImpl>(),
            couponRepository = scope.get<CouponRepositoryImpl>(),
            matchesRouter = scope.get<MatchesRouterImpl>(),
            parameters = talleNixParameters,
            topMatchesIdsRepository = scope.get<TopMatchesIdsRepositoryImpl>(),
            favouritesRepository = scope.get<QuareNixRepositoryImpl>(),
            userEventListener = scope.get<AppReportComposite>(),
            appCounterStore = scope.get<StatisticStorage>(),
            // the repository is created with the filter store and the screen parameters
            repository = scope.get<TalleNixRepositoryImpl>(parameters = {
                parametersOf(filterStore, talleNixParameters)
            }),
            itemsBuilder = scope.get<DefaultTalleNixItemsBuilder>(),
            filterStore = filterStore,
        )
    }
}
