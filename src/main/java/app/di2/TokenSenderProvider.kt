package app.di2

import dispatchers.DispatcherProvider
import impl.ClientSettings
import network.Requester
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.TokenSenderImpl
import storage.ClientTokenRepository
import storage.TokenSenderService

object TokenSenderProvider : Function2<Scope, ParametersHolder, TokenSenderImpl>  {
    override fun invoke(scope: Scope, params: ParametersHolder): TokenSenderImpl {
        // Call parameters are ignored. All five dependencies come from the graph, and each must be
        // registered or construction fails.
        return TokenSenderImpl(
                scope.get<ClientSettings>(),
                scope.get<Requester>(),
                scope.get<ClientTokenRepository>(),
                scope.get<TokenSenderService>(),
                scope.get<DispatcherProvider>()
            )
    }
}
