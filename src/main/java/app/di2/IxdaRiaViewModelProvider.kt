package app.di2

import app.ixdaria.IxdaRiaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IxdaRiaViewModelProvider : Function2<Scope, ParametersHolder, IxdaRiaViewModel>  {
    override fun invoke(scope: Scope, params: ParametersHolder): IxdaRiaViewModel {
        // The view model gets the Application from Koin, so androidContext must have been set at
        // startup.
        return IxdaRiaViewModel(
            application = scope.get(),
            userRepository = scope.get(),
        )
    }
}
