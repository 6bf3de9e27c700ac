/*
 * Tracks the current match: its id, meta data and data each sit in a flow, with startMatch,
 * resetLastUpdate and updateMatch acting on them. The defaults narrow those flows or forward
 * selectMatch to startMatch.
 */
package app.domain.auth

import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.CurrentMatchMetaData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface MatchRepository {
    val matchIdFlow: MutableStateFlow<Long>
    val metaStateFlow: MutableStateFlow<CurrentMatchMetaData>
    val currentMatchDataFlow: StateFlow<CurrentMatchData>

    fun startMatch(matchId: Long)
    fun resetLastUpdate()
    /**
     * Takes a new id and optional success data and returns a Boolean.
     */
    fun updateMatch(newMatchId: Long, newData: CurrentMatchData.Success?): Boolean

    /**
     * This and currentMatchIdFlow return the same id flow.
     */
    fun matchIdFlow(): StateFlow<Long> = matchIdFlow
    fun currentMatchIdFlow(): StateFlow<Long> = matchIdFlow
    fun currentMatchMetaDataFlow(): StateFlow<CurrentMatchMetaData> = metaStateFlow
    fun matchDataFlow(): StateFlow<CurrentMatchData> = currentMatchDataFlow
    fun selectMatch(matchId: Long) = startMatch(matchId)
}
