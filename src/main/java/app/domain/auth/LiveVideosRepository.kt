/*
 * Exposes live videos as a StateFlow of Resource lists.
 */
package app.domain.auth

import app.repository.impl.LiveVideo
import com.welteza.app.model.Resource
import kotlinx.coroutines.flow.StateFlow

interface LiveVideosRepository {
    val matchesFlow: StateFlow<Resource<List<LiveVideo>>>

    /**
     * Returns the matchesFlow property itself.
     */
    fun getLiveVideosFlow(): StateFlow<Resource<List<LiveVideo>>> = matchesFlow
}
