/*
 * Builds a TokenSenderImpl from the app environment, FCM token storage, push API provider and
 * network scope provider, all resolved from the Koin scope by type.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.welteza.app.repository.impl.TokenSenderImpl

object TokenSenderProvider : Function2<Scope, ParametersHolder, TokenSenderImpl>  {
    override fun invoke(scope: Scope, params: ParametersHolder): TokenSenderImpl {
        return TokenSenderImpl(
            olimpAppEnvironment = scope.get(),
            fcmTokenStorage = scope.get(),
            pushApiProvider = scope.get(),
            networkScopeV1Provider = scope.get(),
        )
    }
}
