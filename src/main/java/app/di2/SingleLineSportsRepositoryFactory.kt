/*
 * Builds the line sports repository from the service provider and the app settings store; unlike
 * the live matches repository, it needs no sport id parameter.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.LineSportsRepositoryImpl
import app.leaderboard.contract.ServiceProvider
import app.config.AppSettingsStore

object SingleLineSportsRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return LineSportsRepositoryImpl(
            apiScope = scope.get<ServiceProvider>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
        )
    }
}
