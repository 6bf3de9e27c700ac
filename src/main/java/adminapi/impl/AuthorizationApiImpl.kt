/*
 * Sends a push authorization through the inherited unauthenticated request helper and returns the
 * response's message id. The helper gets a ConfigRequestFactory built from the token, device id
 * and this instance, and the block receives a PhoneLogin state and a hash.
 */
package adminapi.impl

import app.network.api.PushAuthorizationApi
import app.payload.PhoneLogin
import appconfig.AppConfig
import app.util2.requireField
import com.work.networkext.exceptions.NoResponseDataException
import network.storage.HttpDataStorage

class AuthorizationApiImpl(
    config: AppConfig.Config,
    callback: AppConfig.ConfigListener,
    provider: AppConfig.ConfigProvider,
    authHandler: AuthHandlerImpl,
    httpDataStorage: HttpDataStorage,
    private val authorizationRetrofitApi: PushAuthorizationApi
)  : BaseApiImpl(config, callback, provider, authHandler, httpDataStorage) {

    suspend fun sendPush(token: String, deviceId: String) : String = makeRequestNotAuth(
        ConfigRequestFactory(token, deviceId, this)
    ) { state: PhoneLogin, hash ->
        val data = authorizationRetrofitApi
            .authorizePush(state, hash)
            .data
            ?: throw NoResponseDataException()
        // Reached only when data is non-null, since a missing body throws NoResponseDataException;
        // the requireField result below is the function's return value.
        val messageId = data.messageId
        requireField(messageId, "message_id")
    }
}
