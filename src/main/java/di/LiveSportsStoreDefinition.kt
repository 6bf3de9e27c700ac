package di

import app.config.AppSettings
import app.config.AppSettingsStore
import app.repository.impl.LiveSportsStore
import app.leaderboard.contract.ServiceProvider

object LiveSportsStoreDefinition : (ca0.a_2, z90.a_2) -> LiveSportsStore {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): LiveSportsStore {
        // AppSettingsStore is cast to AppSettings, so it must implement that interface.
        return LiveSportsStore(
            scope.b(null, ServiceProvider::class, null) as ServiceProvider,
            scope.b(null, AppSettingsStore::class, null) as AppSettings
        )
    }
}
