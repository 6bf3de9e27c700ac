/*
 * Builds a DeepLinkRouter from the application, the payment repository and the user repository
 * held in the Koin scope.
 */
package app.di2

import app.coupon.wager.PaymentRepository
import app.deeplink.DeepLinkRouter
import app.repository.impl.UserRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleAdapterDefinition : Function2<Scope, ParametersHolder, DeepLinkRouter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeepLinkRouter {
        // paymentMapper receives the concrete PaymentRepository binding, not the PaymentMapper
        // one, so it depends on that definition directly.
        return DeepLinkRouter(
            application = scope.androidApplication(),
            paymentMapper = scope.get<PaymentRepository>(),
            userRepository = scope.get<UserRepositoryImpl>(),
        )
    }
}
