/*
 * Builds a SettingsRefresher from a ServiceProvider and two other scope dependencies, which are
 * typed by the constructor's first and third parameters.
 */
package app.di2

import app.leaderboard.contract.ServiceProvider
import app.repository.impl.SettingsRefresher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsRefresherDefinition : (Scope, ParametersHolder) -> SettingsRefresher {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsRefresher {
        // The service provider is resolved before the other dependencies
        val serviceProvider = scope.get<ServiceProvider>()
        // ServiceProvider goes in as the second argument even though it is fetched first.
        return SettingsRefresher(scope.get(), serviceProvider, scope.get())
    }
}
