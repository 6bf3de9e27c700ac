/*
 * Two user calls run over the base request helpers: logout through the unauthenticated path and
 * store through the authenticated one. In each, the first lambda builds the request body and the
 * second sends it with the user service.
 */
package adminapi.impl

import adminapi.model.StoreParams
import app.network.api.UserApi
import app.payload.ClientRegistration
import app.payload.TypedLoginRequest
import appconfig.AppConfig.Config
import appconfig.AppConfig.ConfigListener
import appconfig.AppConfig.ConfigProvider
import network.storage.HttpDataStorage

class UserApiImpl(
    config: Config,
    callback: ConfigListener,
    provider: ConfigProvider,
    authHandler: AuthHandlerImpl,
    httpDataStorage: HttpDataStorage,
    private val userRetrofitApi: UserApi,
) : BaseApiImpl(
    config = config,
    callback,
    provider,
    authHandler = authHandler,
    httpDataStorage = httpDataStorage,
) {

    suspend fun logout(
        deviceId: String,
        deviceModuleLastAuthorizationSessionId: String,
    ) {
        makeRequestNotAuth(
            {
                // The logout body holds the device id, the last session id and the config's bundle
                // id.
                TypedLoginRequest(
                    deviceId,
                    deviceModuleLastAuthorizationSessionId,
                    config.application.bundleId,
                )
            },
            { phoneLogin, value ->
                userRetrofitApi.logout(
                    phoneLogin,
                    value,
                )
            },
        )
    }

    /**
     * The admin user is handed to both lambdas by the base class. Its login goes in the body, and
     * again, with its auth token and session hash, as separate storeUser arguments.
     */
    suspend fun store(
        params: StoreParams,
    ) {
        // The body combines StoreParams fields with inherited baseUrl, config platform, device
        // uuid, app version and the provider's timeout.
        makeRequestAuth(
            false,
            { adminUser ->
                ClientRegistration(
                    adminUser.login,
                    params.balance,
                    baseUrl,
                    config.platform,
                    params.pushToken,
                    config.device.uuid,
                    provider.timeoutMs,
                    config.application.version,
                    params.currencyId,
                    params.phoneLast4,
                    params.pushTokenType,
                    params.encryptedEmail,
                    params.encryptedPhone,
                )
            },
            { clientRegistration, adminUser, arg ->
                userRetrofitApi.storeUser(
                    clientRegistration,
                    arg,
                    adminUser.login,
                    adminUser.authToken,
                    adminUser.sessionHash,
                )
            },
        )
    }
}
