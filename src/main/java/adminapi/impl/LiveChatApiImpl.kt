/*
 * Two live chat calls go through the inherited unauthenticated request path. Each pairs a request
 * supplier with a continuation object built around this instance.
 */
package adminapi.impl

import app.network.api.LiveChatApi
import appconfig.AppConfig.Config
import appconfig.AppConfig.ConfigListener
import appconfig.AppConfig.ConfigProvider
import network.storage.HttpDataStorage

class LiveChatApiImpl(
    config: Config,
    callback: ConfigListener,
    provider: ConfigProvider,
    authHandler: AuthHandlerImpl,
    httpDataStorage: HttpDataStorage,
    val liveChatRetrofitApi: LiveChatApi,
) : BaseApiImpl(
    config = config,
    callback,
    provider,
    authHandler = authHandler,
    httpDataStorage = httpDataStorage,
) {

    /**
     * The visitor id is bound into the supplier, not the continuation.
     */
    suspend fun getLiveChat(visitorId: String): String {
        return makeRequestNotAuth(
            SessionRequestFactory(
                visitorId,
                this,
            ),
            ForceRefreshTokenContinuation(api = this)::invoke,
        )
    }

    /**
     * UnitSupplier carries no payload, so the possibly null session id travels in the continuation
     * instead.
     */
    suspend fun getLiveChatById(userSessionId: String?): String {
        return makeRequestNotAuth(
            UnitSupplier,
            GetAccessTokenContinuation(
                api = this,
                userSessionId,
            )::invoke,
        )
    }
}
