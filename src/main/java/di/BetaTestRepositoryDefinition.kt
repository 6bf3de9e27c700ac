package di

import app.contracts.OfflineModeStore
import app.domain.auth.UserSession
import app.user.network.ApiScopeProvider
import app.repository.impl.BetaTestRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.leaderboard.contract.ServiceProvider
import app.storage.BetaTestStorage

object BetaTestRepositoryDefinition : (ca0.a_2, z90.a_2) -> BetaTestRepositoryImpl {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): BetaTestRepositoryImpl {
        // ServiceProvider here comes from ApiScopeProvider, not the ServiceProvider class the
        // other repositories use. ApiScopeProvider must implement it.
        return BetaTestRepositoryImpl(
            scope.b(null, ApiScopeProvider::class, null) as ServiceProvider,
            scope.b(null, UserRepositoryImpl::class, null) as UserSession,
            scope.b(null, BetaTestStorage::class, null) as OfflineModeStore
        )
    }
}
