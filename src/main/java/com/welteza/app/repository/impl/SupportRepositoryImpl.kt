/*
 * Handles the native livechat bearer token. A remote setting gates loading, and loading asks the
 * admin API for a token for the current user and stores it. The stored value can then be read back
 * without a network call.
 */
package com.welteza.app.repository.impl

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.exception.LivechatNativeDisabledException
import com.welteza.app.network.AdminApiProvider
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.SupportRepository
import com.welteza.app.storage.LivechatTokenGetter
import com.welteza.app.storage.LivechatTokenSetter
import com.work.api_common.exceptions.NoResponseDataException

class SupportRepositoryImpl(
    private val livechatTokenGetter: LivechatTokenGetter,
    private val livechatTokenSetter: LivechatTokenSetter,
    private val adminApiProvider: AdminApiProvider,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val remoteSettingsGetter: RemoteSettingsGetter
) : SupportRepository {

    /**
     * Reads the same remote flag that loadLivechatBearerToken checks, so callers can test it
     * before loading.
     */
    override fun canLoadLivechatBearerToken(): Boolean {
        return remoteSettingsGetter.infoSettings.livechatSettings.nativeEnabled
    }

    override fun getLivechatBearerToken(): String? {
        return livechatTokenGetter.getLivechatBearerToken()
    }

    override suspend fun loadLivechatBearerToken(): String {
        val isEnabledNativeLivechat = remoteSettingsGetter.infoSettings.livechatSettings.nativeEnabled
        // The flag is checked again here, so a caller that skips canLoadLivechatBearerToken gets
        // LivechatNativeDisabledException before any request is made.
        if (!isEnabledNativeLivechat) throw LivechatNativeDisabledException

        // With no current user, the login is sent as an empty string. The token is stored only
        // when the response has data with a non-null accessToken; otherwise
        // NoResponseDataException is thrown and nothing is saved.
        return adminApiProvider
            .providerAdminApi()
            .getLiveChatAccessToken(
                login = olimpAppEnvironment.user()?.login.orEmpty(),
                bundleId = "com.welteza.app.kz"
            )
            .data
            ?.accessToken
            ?.also(livechatTokenSetter::setLivechatBearerToken)
            ?: throw NoResponseDataException
    }
}
