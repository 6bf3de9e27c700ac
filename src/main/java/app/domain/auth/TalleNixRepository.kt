package app.domain.auth

import app.drive.ChampionshipMatches
import com.welteza.app.model.Resource
import com.welteza.app.model.TimeFilter
import kotlinx.coroutines.flow.StateFlow

interface TalleNixRepository {
    fun refresh()
    fun tryRefresh(): Boolean
    fun setTimeFilter(timeFilter: TimeFilter)
    fun getTalleNixFlow(): StateFlow<Resource<List<ChampionshipMatches>>>

    fun observeTalleNix(): StateFlow<Resource<List<ChampionshipMatches>>> = getTalleNixFlow()
}
