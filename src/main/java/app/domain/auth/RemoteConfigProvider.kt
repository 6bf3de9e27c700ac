package app.domain.auth

import com.welteza.app.model.RemoteConfigSource
import java.io.Serializable

interface RemoteConfigProvider {
    val remoteConfigSource: RemoteConfigSource
    val remoteConfigFlow: kotlinx.coroutines.flow.Flow<RemoteConfigSource>
    suspend fun refresh(params: RefreshConfigParams)

    /**
     * handleInviteOneLinkId defaults to true, so RefreshConfigParams(handleVersionInfo = false)
     * still handles it.
     */
    data class RefreshConfigParams(
        val handleVersionInfo: Boolean,
        val handleInviteOneLinkId: Boolean = true,
    ) : Serializable
}
