package app.di2

import app.domain.auth.UserSession
import app.repository.impl.UserRepositoryImpl
import kotlin.jvm.functions.Function2
import login.LoginStateViewModel

/**
 * UserSession is requested under UserRepositoryImpl, the same lookup UserSessionFactory makes.
 */
val LoginStateViewModelFactory: Function2<ca0.a_2, z90.a_2, LoginStateViewModel> = { scope, it ->
    LoginStateViewModel(
        scope.b<UserSession>(null, UserRepositoryImpl::class, null)
    )
}
