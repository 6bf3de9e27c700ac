/*
 * Builds the favourite-matches page view model, taking its page size from the caller and every
 * other dependency from Koin.
 */
package app.di2

import quareNix.FavouriteMatchesPageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first injection parameter is destructured and cast to Int. For example, parametersOf(20)
 * yields pageSize = 20. Resolution fails if that parameter is missing or is not an Int.
 */
val PaymentViewModelDefinition: Scope.(ParametersHolder) -> FavouriteMatchesPageViewModel = { (changePasswordType: Int) ->
    FavouriteMatchesPageViewModel(
        uiSettings = get(),
        idsRepository = get(),
        userRepository = get(),
        couponRepository = get(),
        ordinarItemBridge = get(),
        topMatchesIdsRepository = get(),
        favouriteMatchesRepository = get(),
        pageSize = changePasswordType,
        appReport = get(),
        favouriteMatchesContentMapper = get(),
        favouriteMatchesFilterRepository = get(),
    )
}
