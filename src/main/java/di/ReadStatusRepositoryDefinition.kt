package di

import app.actions.Logger
import app.domain.auth.UserSession
import app.impl.LoggerImpl
import app.coupon.wager.ReadStatusMerger
import app.mapping2.TripleListMapper
import repositories.ReadStatusRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.leaderboard.contract.ServiceProvider

object ReadStatusRepositoryDefinition : (ca0.a_2, z90.a_2) -> ReadStatusRepositoryImpl {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): ReadStatusRepositoryImpl {
        // Each dependency names an implementation class but is cast to an interface: LoggerImpl to
        // Logger, ReadStatusMerger to TripleListMapper, UserRepositoryImpl to UserSession.
        return ReadStatusRepositoryImpl(
            scope.b(null, LoggerImpl::class, null) as Logger,
            scope.b(null, ServiceProvider::class, null) as ServiceProvider,
            scope.b(null, ReadStatusMerger::class, null) as TripleListMapper,
            scope.b(null, UserRepositoryImpl::class, null) as UserSession
        )
    }
}
