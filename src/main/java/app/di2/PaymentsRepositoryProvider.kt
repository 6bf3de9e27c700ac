package app.di2

import com.welteza.app.model.AdditionalPaymentFilter
import coupon.PaymentsSettings
import network.Requester
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.PaymentsRepositoryImpl
import repositories.PaymentsService

object PaymentsRepositoryProvider : Function2<Scope, ParametersHolder, PaymentsRepositoryImpl>  {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentsRepositoryImpl {
        // AdditionalPaymentFilter is optional and arrives as null when it has no definition. The
        // other three dependencies must be registered.
        return PaymentsRepositoryImpl(
                scope.get<Requester>(),
                scope.get<PaymentsSettings>(),
                scope.get<PaymentsService>(),
                scope.getOrNull<AdditionalPaymentFilter>()
            )
    }
}
