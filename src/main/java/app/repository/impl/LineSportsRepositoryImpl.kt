/*
 * Supplies the sports list for a time window. The cache store's notification hub is queried by the
 * filter's hours, and the result is passed through applyDisabled together with the remote app
 * settings before it is returned.
 */
package app.repository.impl

import app.config.AppSettings
import app.domain.auth.FeatureFlags
import app.drive.Sport
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.TimeFilter
import com.welteza.app.model.applyDisabled

class LineSportsRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val remoteSettingsGetter: AppSettings
) : FeatureFlags {

    override suspend fun getSportsByTime(timeFilter: TimeFilter): List<Sport> {
        val sports = apiScope.getCacheStore().load().run {
            notificationHub.getSportById(timeFilter.hours)
        }
        return sports.applyDisabled(remoteSettingsGetter)
    }
}
