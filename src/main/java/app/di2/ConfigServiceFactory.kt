/*
 * Creates the LoginRepositoryImpl that the login modules register as a singleton. It is wired to a
 * login storage, the login API wrapper, and LoginProcessor as its post-login handler.
 */
package app.di2

import app.impl.LoginProcessor
import app.repository.impl.LoginRepositoryImpl
import app.storage.LoginStorage as LoginStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigServiceFactory : Function2<Scope, ParametersHolder, LoginRepositoryImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginRepositoryImpl {
        return LoginRepositoryImpl(
            loginStorage = scope.get(),
            loginApiWrapper = scope.get(),
            postLoginHandler = scope.get<LoginProcessor>(),
        )
    }
}
