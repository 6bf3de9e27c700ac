/*
 * Serves native live chat: an availability check from remote settings, the stored token, and a
 * bearer-token load that fetches from the ads-config API and keeps the result in token storage.
 */
package app.repository.impl

import app.actions.AcCheckParamsProvider
import app.config.AppSettings
import app.leaderboard.contract.ServiceProvider
import app.usersession.LiveChatTokenStorage
import app.domain.auth.SupportRepository
import app.domain.auth.getUser
import app.domain.auth.UserSession
import com.welteza.app.model.exception.LivechatNativeDisabledException

class SupportRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val userRepository: UserSession,
    private val livechatTokenStorage: LiveChatTokenStorage,
    private val remoteSettingsGetter: AppSettings,
    private val acCheckParamsProvider: AcCheckParamsProvider
) : SupportRepository {
    override fun isLivechatNativeAvailable(): Boolean {
        return remoteSettingsGetter.infoFlow.value.livechatSettings.isNativeAvailable(acCheckParamsProvider.buildCheckParams())
    }

    override fun getLivechatToken(): String? {
        return livechatTokenStorage.token
    }

    /**
     * Throws LivechatNativeDisabledException before any network call when the remote settings
     * report native chat unavailable for the current check parameters.
     */
    override suspend fun loadLivechatBearerToken(forceRefresh: Boolean): String {
        if (!remoteSettingsGetter.infoFlow.value.livechatSettings.isNativeAvailable(acCheckParamsProvider.buildCheckParams()))
            throw LivechatNativeDisabledException

        // Null when there is no user or no login; this one value picks both the request and the
        // storage branch below.
        val login = userRepository.getUser()?.info?.login

        val liveChatApi = apiScope.getNetworkClient().load().adsConfig

        // The second request is used only for a known login when a refresh is forced
        val bearerToken = if (login == null || !forceRefresh) {
            liveChatApi.getLiveChatById(login)
        } else {
            liveChatApi.getLiveChat(login)
        }


        // A missing login stores the result through saveToken and a known login through
        // saveRefreshToken, whichever request produced it.
        if (login == null) {
            livechatTokenStorage.saveToken(bearerToken)
        } else {
            livechatTokenStorage.saveRefreshToken(bearerToken)
        }

        return bearerToken
    }
}
