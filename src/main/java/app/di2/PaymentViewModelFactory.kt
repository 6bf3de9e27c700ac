/*
 * Builds a PaymentViewModel from the first call-time parameter plus the scope's
 * JsCheckRepositoryImpl, UserRepositoryImpl and EventEmitter.
 */
package app.di2

import app.impl.EventEmitter
import app.nav.payment.PaymentViewModel
import app.repository.impl.JsCheckRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentViewModelFactory : Function2<Scope, ParametersHolder, PaymentViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentViewModel {
        // component1() reads the first injection parameter, so the caller must pass one or
        // resolution fails.
        return PaymentViewModel(
            parametersHolder.component1(),
            scope.get<JsCheckRepositoryImpl>(),
            scope.get<UserRepositoryImpl>(),
            scope.get<EventEmitter>()
        )
    }
}
