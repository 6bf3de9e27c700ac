/*
 * Builds a LoginStateViewModel around the UserSession resolved from the UserRepositoryImpl
 * definition, the same lookup UserSessionFactory performs; parameters are unused.
 */
package app.di2

import app.domain.auth.UserSession
import app.repository.impl.UserRepositoryImpl
import login.LoginStateViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val LoginStateViewModelFactory: Function2<Scope, ParametersHolder, LoginStateViewModel> = { scope, it ->
    LoginStateViewModel(
        scope.get<UserSession>(UserRepositoryImpl::class, null, null)
    )
}
