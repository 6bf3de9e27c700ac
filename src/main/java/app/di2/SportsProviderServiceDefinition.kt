/*
 * Builds a ProxyItemsFactoryImpl around the DeepLinkAnalyzer taken from the scope, ignoring call
 * parameters, and returns the concrete type so callers receive the implementation directly.
 */
package app.di2

import com.welteza.app.deepLink.DeepLinkAnalyzer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.proxy.ProxyItemsFactoryImpl

internal object SportsProviderServiceDefinition : Function2<Scope, ParametersHolder, ProxyItemsFactoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProxyItemsFactoryImpl {
        return ProxyItemsFactoryImpl(
            deepLinkAnalyzer = scope.get<DeepLinkAnalyzer>(),
        )
    }
}
