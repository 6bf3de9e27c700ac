/*
 * Creates ReadStatusRepositoryImpl from four scope lookups: a Logger via LoggerImpl, the
 * ServiceProvider, a TripleListMapper via ReadStatusMerger, and a UserSession via
 * UserRepositoryImpl.
 */
package di

import app.actions.Logger
import app.domain.auth.UserSession
import app.impl.LoggerImpl
import app.coupon.wager.ReadStatusMerger
import app.mapping2.TripleListMapper
import repositories.ReadStatusRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.leaderboard.contract.ServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ReadStatusRepositoryDefinition : (Scope, ParametersHolder) -> ReadStatusRepositoryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): ReadStatusRepositoryImpl {
        // Every lookup except ServiceProvider is keyed by a concrete class. A cast throws
        // ClassCastException if the resolved object lacks the target interface.
        return ReadStatusRepositoryImpl(
            scope.get<Any>(LoggerImpl::class, null, null) as Logger,
            scope.get<Any>(ServiceProvider::class, null, null) as ServiceProvider,
            scope.get<Any>(ReadStatusMerger::class, null, null) as TripleListMapper,
            scope.get<Any>(UserRepositoryImpl::class, null, null) as UserSession
        )
    }
}
