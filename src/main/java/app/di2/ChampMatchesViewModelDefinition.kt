package app.di2

import app.tallenix.DefaultChampMatchesItemsBuilder
import app.talleNix.ChampMatchesViewModel
import com.welteza.app.model.TalleNixParameters
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.ChampMatchesFilterStoreImpl
import app.repository.impl.ChampMatchesRepositoryImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import com.welteza.app.repository.impl.IdsRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.AppSettingsStorageImpl
import app.storage.StatisticStorage

/**
 * Koin definition for the champ matches screen. Callers must pass a TalleNixParameters as the
 * first definition parameter.
 */
object ChampMatchesViewModelDefinition : Function2<Scope, ParametersHolder, ChampMatchesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChampMatchesViewModel {
        // Destructuring reads only the first parameter. Resolution fails if that parameter is
        // missing or of another type.
        val (talleNixParameters: TalleNixParameters) = parameters

        // Resolved once so that the view model and the repository built below share this same
        // filter store instance.
        val filterStore = scope.get<ChampMatchesFilterStoreImpl>()

        // The same parameters object goes to the view model directly and to the repository through
        // parametersOf, so both see one screen configuration.
        return ChampMatchesViewModel(
            uiSettings = scope.get<AppSettingsStorageImpl>(),
            idsRepository = scope.get(),
            userRepository = scope.get<UserRepositoryImpl>(),
            couponRepository = scope.get<CouponRepositoryImpl>(),
            ordinarItemBridge = scope.get(),
            talleNixParameters = talleNixParameters,
            topMatchesIdsRepository = scope.get(),
            favouriteMatchesRepository = scope.get<FavouriteMatchesRepositoryImpl>(),
            appReport = scope.get<AppReportComposite>(),
            statisticStorage = scope.get<StatisticStorage>(),
            // the repository is created with the store's current time filter and the screen parameters
            champMatchesRepository = scope.get<ChampMatchesRepositoryImpl>(
                parameters = timeFiltersProvider(filterStore, talleNixParameters)
            ),
            champMatchesContentMapper = scope.get<DefaultChampMatchesItemsBuilder>(),
            champMatchesFilterRepository = filterStore,
        )
    }
}
