package app.di2

import app.domain.auth.UserSession
import app.repository.impl.UserRepositoryImpl
import kotlin.jvm.functions.Function2

/**
 * Constructs nothing; it returns what the scope yields for UserRepositoryImpl.
 */
val UserSessionFactory: Function2<ca0.a_2, z90.a_2, UserSession> = { scope, it ->
    scope.b<UserSession>(null, UserRepositoryImpl::class, null)
}
