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
    configListener = callback,
    configProvider = provider,
    authHandler = authHandler,
    httpDataStorage = httpDataStorage,
) {

    /**
     * Logout uses the unauthenticated path. The device id and the last session id are sent as user
     * name and password.
     */
    suspend fun logout(
        deviceId: String,
        deviceModuleLastAuthorizationSessionId: String,
    ) {
        makeRequestNotAuth(
            factory = {
                TypedLoginRequest(
                    userName = deviceId,
                    password = deviceModuleLastAuthorizationSessionId,
                    bundle = config.application.bundleId,
                )
            },
            fetcher = { phoneLogin, value ->
                userRetrofitApi.logout(
                    phoneLogin = phoneLogin,
                    arg = value,
                )
            },
        )
    }

    suspend fun store(
        params: StoreParams,
    ) {
        // Uses the authenticated path. The factory and fetcher both receive the logged-in admin
        // user, whose login goes into the body and whose token and session hash go with the call.
        makeRequestAuth(
            continuation = false,
            factory = { adminUser ->
                ClientRegistration(
                    userLogin = adminUser.login,
                    amount = params.balance,
                    cid = baseUrl,
                    clientId = config.platform,
                    clientToken = params.pushToken,
                    sid = config.device.uuid,
                    setBalance = provider.timeoutMs,
                    gts = config.application.appVersion,
                    newId = params.currencyId,
                    value = params.phoneLast4,
                    appId = params.pushTokenType,
                    timeStamp = params.encryptedEmail,
                    signature = params.encryptedPhone,
                )
            },
            fetcher = { clientRegistration, adminUser, arg ->
                userRetrofitApi.storeUser(
                    clientRegister = clientRegistration,
                    arg = arg,
                    login = adminUser.login,
                    apiKey = adminUser.authToken,
                    captcha = adminUser.sessionHash,
                )
            },
        )
    }
}
