package app.repository.impl

import app.api2.ServiceProvider
import app.domain.auth.UserPrefs
import com.welteza.app.model.TimeFilter

class ApiTimeFilterFetcher(private val apiScope: ServiceProvider) : UserPrefs {
    override suspend fun fetchByTimeFilter(page: Int, timeFilter: TimeFilter) = apiScope.run {
        // Requests one page of championships for the filter's hour span.
        requestFactory.getChampionships(timeFilter.hours, false, page)
    }
}
