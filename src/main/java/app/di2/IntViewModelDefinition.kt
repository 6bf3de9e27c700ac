/*
 * Builds a FavouriteMatchesViewModel for one sport, taking the sport id from the caller's
 * injection parameters and the other eleven dependencies from the Koin scope. Four of them
 * (configureSportsRepository, globalBlockLoading and the two content mappers) are resolved by the
 * constructor's parameter types, the rest by an explicit class.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.impl.SportsSorter
import app.repository.impl.FavouriteMatchesFilterStore
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import app.storage.StatisticStorage
import quarenix.FavouriteMatchesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IntViewModelDefinition : Function2<Scope, ParametersHolder, FavouriteMatchesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouriteMatchesViewModel {
        // The Int must be the first parameter passed at injection time: parametersOf(3) gives
        // initialSportId 3. A missing or non-Int value makes resolution throw.
        val (sportId: Int) = parameters
        return FavouriteMatchesViewModel(
            sportsSorting = scope.get<SportsSorter>(),
            userRepository = scope.get<UserRepositoryImpl>(),
            configureSportsRepository = scope.get(),
            favouriteMatchesRepository = scope.get<FavouriteMatchesRepositoryImpl>(),
            favouriteMatchesFilterRepository = scope.get<FavouriteMatchesFilterStore>(),
            appReport = scope.get<AppReportComposite>(),
            initialSportId = sportId,
            statisticStorage = scope.get<StatisticStorage>(),
            globalBlockLoading = scope.get(),
            errorMessageHandler = scope.get<NetworkErrorMapper2>(),
            sportsContentMapper = scope.get(),
            favouriteMatchesContentMapper = scope.get(),
        )
    }
}
