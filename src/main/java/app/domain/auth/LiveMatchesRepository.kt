/*
 * Publishes live matches as a StateFlow of Resource, with refresh declared beside it.
 */
package app.domain.auth

import app.drive.LiveMatches
import com.welteza.app.model.Resource
import kotlinx.coroutines.flow.StateFlow

interface LiveMatchesRepository {
    fun refresh()
    fun getLiveMatchesFlow(): StateFlow<Resource<LiveMatches>>

    /**
     * Alias of getLiveMatchesFlow.
     */
    fun liveMatchesFlow(): StateFlow<Resource<LiveMatches>> = getLiveMatchesFlow()
}
