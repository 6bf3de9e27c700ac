package app.di2

import quareNix.QuareNixPageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller's first parameter must be an Int and becomes localVideoType; clientSettings is
 * resolved from the container, not passed in.
 */
val PaymentViewModelDefinition: Scope.(ParametersHolder) -> QuareNixPageViewModel = { (changePasswordType: Int) ->
    QuareNixPageViewModel(
        uiSettings = get(),
        idsRepository = get(),
        userRepository = get(),
        couponRepository = get(),
        ordinarItemBridge = get(),
        topMatchesIdsRepository = get(),
        quareNixRepository = get(),
        pageSize = changePasswordType,
        appReport = get(),
        quareNixContentMapper = get(),
        quareNixFilterRepository = get(),
    )
}
