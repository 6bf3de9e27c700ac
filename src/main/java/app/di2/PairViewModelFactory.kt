/*
 * Constructs an EnableBiometricsViewModel. Both of its dependencies are resolved from the scope by
 * the constructor's parameter types, and call-time parameters are ignored.
 */
package app.di2

import app.biometrics.EnableBiometricsViewModel
import app.error2.QuickLoginErrorMapper
import app.repository.impl.QuickLoginRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairViewModelFactory : Function2<Scope, ParametersHolder, EnableBiometricsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EnableBiometricsViewModel {
        return EnableBiometricsViewModel(
            scope.get(),
            scope.get()
        )
    }
}
