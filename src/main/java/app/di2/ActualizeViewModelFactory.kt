/*
 * Builds a BTActualizeViewModel for Koin. The first call-time parameter fills the first
 * constructor slot, and the other four dependencies come from the scope.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.repository.impl.BetaTestRepositoryImpl
import app.storage.BetaTestStorage
import com.welteza.app.ui.mideRix.actualize.BTActualizeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActualizeViewModelFactory : Function2<Scope, ParametersHolder, BTActualizeViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BTActualizeViewModel {
        // Arguments are positional, so their order must match the constructor. The untyped
        // scope.get() takes its type from the fourth slot, and component1() fails if the caller
        // passed no parameters.
        return BTActualizeViewModel(
            parametersHolder.component1(),
            scope.get<BetaTestStorage>(),
            scope.get<BetaTestRepositoryImpl>(),
            scope.get(),
            scope.get<NetworkErrorMapper2>()
        )
    }
}
