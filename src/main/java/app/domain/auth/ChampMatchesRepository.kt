/*
 * Publishes championship matches as a StateFlow of Resource, with refresh, tryRefresh and
 * setTimeFilter declared beside it; tryRefresh returns a Boolean.
 */
package app.domain.auth

import app.drive.ChampionshipMatches
import com.welteza.app.model.Resource
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.flow.StateFlow

interface ChampMatchesRepository {
    fun refresh()
    fun tryRefresh(): Boolean
    fun setTimeFilter(timeFilter: TimeFilter)
    fun getChampMatchesFlow(): StateFlow<Resource<List<ChampionshipMatches>>>

    /**
     * Alias of getChampMatchesFlow.
     */
    fun observeChampMatches(): StateFlow<Resource<List<ChampionshipMatches>>> = getChampMatchesFlow()
}
