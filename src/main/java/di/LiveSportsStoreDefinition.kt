/*
 * Creates LiveSportsStore from the scope's ServiceProvider and the AppSettings resolved through
 * the AppSettingsStore registration.
 */
package di

import app.config.AppSettings
import app.config.AppSettingsStore
import app.repository.impl.LiveSportsStore
import app.leaderboard.contract.ServiceProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LiveSportsStoreDefinition : (Scope, ParametersHolder) -> LiveSportsStore {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveSportsStore {
        // ServiceProvider is looked up by its own interface key, while the settings are looked up
        // by the store class.
        return LiveSportsStore(
            scope.get<Any>(ServiceProvider::class, null, null) as ServiceProvider,
            scope.get<Any>(AppSettingsStore::class, null, null) as AppSettings
        )
    }
}
