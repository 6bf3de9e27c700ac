/*
 * Creates an AuthRepositoryImpl from three scope-resolved dependencies. The first is an untyped
 * get() inferred from the constructor, followed by UserRepositoryImpl and LoginProcessor.
 * Parameters are unused.
 */
package app.di2

import app.impl.LoginProcessor
import app.repository.impl.AuthRepositoryImpl
import app.user.network.UserRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CacheUseCaseFactory : Function2<Scope, ParametersHolder, AuthRepositoryImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthRepositoryImpl {
        return AuthRepositoryImpl(scope.get(), scope.get<UserRepositoryImpl>(), scope.get<LoginProcessor>())
    }
}
