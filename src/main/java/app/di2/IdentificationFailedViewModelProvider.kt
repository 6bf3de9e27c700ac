package app.di2

import app.ixdaria.IdentificationFailedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IdentificationFailedViewModelProvider : Function2<Scope, ParametersHolder, IdentificationFailedViewModel>  {
    override fun invoke(scope: Scope, params: ParametersHolder): IdentificationFailedViewModel {
        // The view model gets the Application from Koin, so androidContext must have been set at
        // startup.
        return IdentificationFailedViewModel(
            application = scope.get(),
            userRepository = scope.get(),
        )
    }
}
