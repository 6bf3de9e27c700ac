/*
 * Koin definition that assembles a LiveVideosRepositoryImpl from three scope lookups, each fetched
 * by a concrete class and cast to the interface the constructor takes; params are unused.
 */
package di

import app.domain.auth.IdsRepository
import app.coupon.wager.MatchVideoMapper
import app.mapping2.MapListMapper
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.LiveVideosRepositoryImpl
import app.leaderboard.contract.ServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Internal, so only code in this module can refer to it.
 */
internal object LiveVideosRepositoryDefinition : (Scope, ParametersHolder) -> LiveVideosRepositoryImpl {
    /**
     * Each call returns a new repository built on whatever the scope resolves for those three
     * classes.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LiveVideosRepositoryImpl {
        // MatchVideoMapper must implement MapListMapper and IdsRepositoryImpl must implement
        // IdsRepository, or the casts throw ClassCastException.
        return LiveVideosRepositoryImpl(
            scope.get<Any>(IdsRepositoryImpl::class, null, null) as IdsRepository,
            scope.get<Any>(ServiceProvider::class, null, null) as ServiceProvider,
            scope.get<Any>(MatchVideoMapper::class, null, null) as MapListMapper
        )
    }
}
