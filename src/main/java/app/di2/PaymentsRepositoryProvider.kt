/*
 * Creates a PaymentsRepositoryImpl from dependencies in the Koin scope, one of which is optional.
 */
package app.di2

import com.welteza.app.model.AdditionalPaymentFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.PaymentsRepositoryImpl

object PaymentsRepositoryProvider : Function2<Scope, ParametersHolder, PaymentsRepositoryImpl>  {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentsRepositoryImpl {
        // additionalFilter uses getOrNull, so when no AdditionalPaymentFilter is defined the
        // repository receives null instead of construction failing.
        return PaymentsRepositoryImpl(
            apiScope = scope.get(),
            paymentsMapper = scope.get(),
            userRepository = scope.get(),
            additionalFilter = scope.getOrNull(),
        )
    }
}
