/*
 * Koin definition that builds DriveRepositoryImpl from five scope lookups and ignores the
 * parameters.
 */
package app.di2

import app.actions.AcCheckParamsProvider
import app.leaderboard.contract.ServiceProvider
import app.repository.impl.DriveRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.RemoteSettingsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryBundleFactory : Function2<Scope, ParametersHolder, DriveRepositoryImpl> {
    /**
     * driveMapper has no explicit type argument, so Koin resolves it by the constructor
     * parameter's declared type, while the other four name a class.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = DriveRepositoryImpl(
        apiScope = scope.get<ServiceProvider>(),
        driveMapper = scope.get(),
        userRepository = scope.get<UserRepositoryImpl>(),
        userMenuSettings = scope.get<RemoteSettingsHolder>(),
        acCheckParamsProvider = scope.get<AcCheckParamsProvider>(),
    )
}
