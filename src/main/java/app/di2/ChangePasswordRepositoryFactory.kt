/*
 * Koin definition that creates a ChangePasswordRepositoryImpl wired to the ServiceProvider
 * resolved from the calling scope.
 */
package app.di2

import app.leaderboard.contract.ServiceProvider
import app.repository.impl.ChangePasswordRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ChangePasswordRepositoryFactory : Lambda<ChangePasswordRepositoryImpl>(2),
    Function2<Scope, ParametersHolder, ChangePasswordRepositoryImpl> {
    override fun invoke(scope: Scope, p1: ParametersHolder): ChangePasswordRepositoryImpl {
        // Each call builds a new repository and reads no injection parameters; whether one
        // instance is shared depends on how this definition is registered.
        return ChangePasswordRepositoryImpl(scope.get<ServiceProvider>())
    }
}
