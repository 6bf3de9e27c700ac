/*
 * Builds MainResolverSourceAdmin from three scope dependencies, each looked up by an
 * implementation class and typed as the interface the constructor takes.
 */
package app.di2

import app.contracts.UserProfileStore
import mainstate.MainStateMapper
import app.impl.MainResolverSourceAdmin
import app.leaderboard.contract.ServiceProvider
import app.mapping2.MainStateMapper as MainStateMapper2
import app.storage.ServerMainCacheStorage
import app.user.network.ApiScopeProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RequestHandlerFactory : (Scope, ParametersHolder) -> MainResolverSourceAdmin {
    override fun invoke(scope: Scope, defParams: ParametersHolder): MainResolverSourceAdmin {
        // Two different MainStateMapper types are involved here: the lookup key is
        // mainstate.MainStateMapper, and the result is typed as the one from app.mapping2.
        return MainResolverSourceAdmin(
            scope.get<ServiceProvider>(ApiScopeProvider::class, null, null),
            scope.get<MainStateMapper2>(MainStateMapper::class, null, null),
            scope.get<UserProfileStore>(ServerMainCacheStorage::class, null, null)
        )
    }
}
