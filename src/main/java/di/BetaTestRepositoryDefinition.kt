/*
 * Creates BetaTestRepositoryImpl from three scope lookups. Each lookup is keyed by a concrete
 * class and cast to the interface the constructor takes.
 */
package di

import app.contracts.OfflineModeStore
import app.domain.auth.UserSession
import app.user.network.ApiScopeProvider
import app.repository.impl.BetaTestRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.leaderboard.contract.ServiceProvider
import app.storage.BetaTestStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BetaTestRepositoryDefinition : (Scope, ParametersHolder) -> BetaTestRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): BetaTestRepositoryImpl {
        // Arguments go in this order: service provider, user session, offline store. Each cast
        // throws ClassCastException if the resolved object does not implement that interface.
        return BetaTestRepositoryImpl(
            scope.get<Any>(ApiScopeProvider::class, null, null) as ServiceProvider,
            scope.get<Any>(UserRepositoryImpl::class, null, null) as UserSession,
            scope.get<Any>(BetaTestStorage::class, null, null) as OfflineModeStore
        )
    }
}
