/*
 * Creates a MainResolverSourceLive using named arguments, so their order does not matter.
 * mainMapper uses an untyped get() inferred from the constructor, and the other two come from
 * ApiScopeProvider and ServerMainCacheStorage.
 */
package app.di2

import app.impl.MainResolverSourceLive
import app.storage.ServerMainCacheStorage
import app.user.network.ApiScopeProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LoginRequestFactory : Function2<Scope, ParametersHolder, MainResolverSourceLive> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainResolverSourceLive {
        return MainResolverSourceLive(
            apiScope = scope.get<ApiScopeProvider>(),
            mainMapper = scope.get(),
            mainStorage = scope.get<ServerMainCacheStorage>(),
        )
    }
}
