/*
 * Registers the refresh token, app version, device id, device name and push token for a session
 * with the server, without authorization. setToken bundles the values into AppInfoRequestMapper.
 * makeRequestNotAuth then calls the token endpoint with the built info and a session id.
 */
package api.impl

import api.TokenApi
import api.request.DeviceInfoRequest
import app.api2.ApiV1Config
import app.api2.Labeled
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class TokenApiImpl(config: ApiV1Config,
                   provider: Labeled,
                   error401Handler: AuthErrorHandler,
                   httpDataStorage: HttpDataStorage,
                   private val tokenRetrofitApi: TokenApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {


    suspend fun setToken(session: String,
                         refreshToken: String,
                         appVersion: String,
                         deviceId: String,
                         pushToken: String,
                         deviceName: String,
    ) {
        // AppInfoRequestMapper takes pushToken before deviceId, the reverse of setToken's
        // parameter order, so keep the positions matched when editing this call.
        makeRequestNotAuth(AppInfoRequestMapper(session,
            refreshToken,
            this,
            appVersion,
            pushToken,
            deviceId,
            deviceName)){ info, sessId ->
            tokenRetrofitApi.setToken(info, sessId)
        }
    }

}
