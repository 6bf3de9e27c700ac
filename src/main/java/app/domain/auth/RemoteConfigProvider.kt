/*
 * Declares remote config access: the current RemoteConfigSource, a Flow of it, and refreshes that
 * either suspend or return at once.
 */
package app.domain.auth

import com.welteza.app.model.RemoteConfigSource
import java.io.Serializable
import kotlinx.coroutines.flow.Flow

interface RemoteConfigProvider {
    fun getSource(): RemoteConfigSource
    fun observeSource(): Flow<RemoteConfigSource>
    suspend fun refreshConfigSync(params: RefreshConfigParams)
    fun refreshConfig(params: RefreshConfigParams)

    /**
     * handleInviteOneLinkId defaults to true; handleVersionInfo has no default and must be given.
     */
    data class RefreshConfigParams(
        val handleVersionInfo: Boolean,
        val handleInviteOneLinkId: Boolean = true,
    ) : Serializable
}
