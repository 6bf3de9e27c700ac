/*
 * Builds a BetaTestViewModel from one caller-supplied Boolean plus storage, repository,
 * loading-state holder and error mapper resolved from the scope.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.betatest.BetaTestViewModel
import app.actions.LoadingStateHolder
import app.error2.NetworkErrorMapper2
import app.repository.impl.BetaTestRepositoryImpl
import app.storage.BetaTestStorage

internal object ToggleViewModelDefinition : Function2<Scope, ParametersHolder, BetaTestViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BetaTestViewModel {
        // Position 0 must be a Boolean and becomes isBetaTester; for example, parametersOf(true)
        // yields a view model built with isBetaTester = true, while no parameters throws.
        val (openScreenOnSplash: Boolean) = parametersHolder
        return BetaTestViewModel(
            isBetaTester = openScreenOnSplash,
            betaTestStorage = scope.get<BetaTestStorage>(),
            betaTestRepository = scope.get<BetaTestRepositoryImpl>(),
            globalBlockLoading = scope.get<LoadingStateHolder>(),
            errorMessageHandler = scope.get<NetworkErrorMapper2>(),
        )
    }
}
