/*
 * Builds an IdentificationRepositoryImpl from the scope's ServiceProvider and from
 * UserRepositoryImpl, which serves as the UserSession.
 */
package app.di2

import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import app.repository.impl.IdentificationRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object IdentificationRepositoryDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        // The cast of UserRepositoryImpl to UserSession throws ClassCastException if that class
        // does not implement it.
        return IdentificationRepositoryImpl(
            `$this$single`.get<Any>(ServiceProvider::class, null, null) as ServiceProvider,
            `$this$single`.get<Any>(UserRepositoryImpl::class, null, null) as UserSession
        )
    }
}
