/*
 * Sends a TV authorization through the inherited unauthenticated request path.
 */
package adminapi.impl

import app.network.api.TvAuthApi
import app.payload.SessionToken
import appconfig.AppConfig.Config
import appconfig.AppConfig.ConfigListener
import appconfig.AppConfig.ConfigProvider
import network.storage.HttpDataStorage

class TvApiImpl(
    config: Config,
    callback: ConfigListener,
    provider: ConfigProvider,
    authHandler: AuthHandlerImpl,
    httpDataStorage: HttpDataStorage,
    private val tvRetrofitApi: TvAuthApi,
) : BaseApiImpl(
    config = config,
    callback,
    provider,
    authHandler = authHandler,
    httpDataStorage = httpDataStorage,
) {

    suspend fun attachToken(code: String, bindingId: String) {
        // The first lambda builds the SessionToken from the code, binding id and inherited
        // baseUrl. The second passes that token, with the value the base class supplies, to
        // setTvAuth. The call's result is discarded.
        makeRequestNotAuth(
            {
                SessionToken(
                    code,
                    bindingId,
                    baseUrl,
                )
            },
            { arg, value ->
                tvRetrofitApi.setTvAuth(arg, value)
            },
        )
    }
}
