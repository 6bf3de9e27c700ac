/*
 * Serves UserSession by resolving the definition keyed by UserRepositoryImpl and returning it
 * typed as UserSession, creating nothing itself.
 */
package app.di2

import app.domain.auth.UserSession
import app.repository.impl.UserRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val UserSessionFactory: Function2<Scope, ParametersHolder, UserSession> = { scope, it ->
    scope.get<UserSession>(UserRepositoryImpl::class, null, null)
}
