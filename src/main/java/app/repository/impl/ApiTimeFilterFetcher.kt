/*
 * Fetches one page of championships limited to the time filter's hours, through the request
 * factory of the loaded cache store.
 */
package app.repository.impl

import app.domain.auth.UserPrefs
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.TimeFilter

class ApiTimeFilterFetcher(private val apiScope: ServiceProvider) : UserPrefs {
    override suspend fun fetchByTimeFilter(page: Int, timeFilter: TimeFilter) = apiScope.getCacheStore().load().run {
        requestFactory.getChampionships(timeFilter.hours, false, page)
    }
}
