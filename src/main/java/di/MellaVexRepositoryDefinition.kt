package di

import app.domain.auth.IdsRepository
import app.coupon.wager.MatchVideoMapper
import app.mapping2.MapListMapper
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.MellaVexRepositoryImpl
import app.leaderboard.contract.ServiceProvider

object MellaVexRepositoryDefinition : (ca0.a_2, z90.a_2) -> MellaVexRepositoryImpl {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): MellaVexRepositoryImpl {
        // MatchVideoMapper must implement MapListMapper and IdsRepositoryImpl must implement
        // IdsRepository, or the casts throw ClassCastException.
        return MellaVexRepositoryImpl(
            scope.b(null, IdsRepositoryImpl::class, null) as IdsRepository,
            scope.b(null, ServiceProvider::class, null) as ServiceProvider,
            scope.b(null, MatchVideoMapper::class, null) as MapListMapper
        )
    }
}
