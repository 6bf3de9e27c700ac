/*
 * Koin definition that builds a BetaTestViewModel from one caller-supplied Boolean plus four
 * dependencies resolved from the scope.
 */
package app.di2

import app.actions.LoadingStateHolder
import app.betatest.BetaTestViewModel
import app.error2.NetworkErrorMapper2
import app.repository.impl.BetaTestRepositoryImpl
import app.storage.BetaTestStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object BooleanViewModelFactory : Lambda<BetaTestViewModel>(2),
    Function2<Scope, ParametersHolder, BetaTestViewModel> {
    override fun invoke(scope: Scope, p1: ParametersHolder): BetaTestViewModel {
        // component1 reads the first injection parameter as a Boolean, so callers must pass it
        // when they request this view model.
        return BetaTestViewModel(
            p1.component1<Boolean>(), scope.get<BetaTestStorage>(), scope.get<BetaTestRepositoryImpl>(),
            scope.get<LoadingStateHolder>(),
            scope.get<NetworkErrorMapper2>()
        )
    }
}
