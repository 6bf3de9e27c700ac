/*
 * Builds the main API service once and caches it for callers of load and getSettings, guarding the
 * build with a mutex so concurrent callers share one instance. A build reads remote settings,
 * creates a 401-handling client and then the service, publishes the address and config to global
 * holders, and only then caches the result. reset and close drop the cache and also rebuild the
 * older layer's instance; reset then starts a new build in the background.
 */
package api.provider

import app.actions.ApiUrlsHolder
import app.actions.EmptyStateHolder
import app.api2.ApiV1Config
import app.api2.ApiV1DriveConfig
import app.api2.ServiceProvider
import app.apiurl.ApiUrlProviderFactory
import app.config.AppSettings
import app.contracts.SessionStorage
import app.coroutines.createCoroutineContext
import app.crypto.RsaCipher
import app.network2.ApiClientFactory
import app.usersession.DefaultChatSource
import app.usersession.SessionAuthProvider
import api.impl.ApiImpl
import com.welteza.app.model.CHAMP_COMMENT_2_ALLOWED
import com.welteza.app.model.changeMainApiUrl
import com.welteza.app.network.NetworkScopeV1Cleaner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.auth.AuthErrorHandler
import network.client.ApiServiceFactory
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import org.koin.java.KoinJavaComponent
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class BaseApiProvider(
    private val commonStorage: SessionStorage,
    private val httpDataStorage: HttpDataStorage,
    private val proxyModeProvider: ApiUrlProviderFactory,
    defaultInterceptors: ArrayList<Interceptor>,
    private val remoteSettingsGetter: AppSettings,
    private val internalBaseApiHelper: SessionAuthProvider,
) : DefaultChatSource, CoroutineScope {

    /**
     * Key under which proxyModeProvider chooses the base address for this API.
     */
    override val id: String = "main_api_id"

    private val interceptors = defaultInterceptors

    private class ProvidedApi(baseApi: ApiImpl, error401Handler: AuthErrorHandler) {
        val api: ServiceProvider = baseApi
    }

    /**
     * Cached built service. It is null until the first successful build and again after reset or
     * close, so url and getSettings return null in those states.
     */
    private var providedApi: ProvidedApi? = null

    override val url: String?
        get() = providedApi?.api?.url

    override fun getSettings(): ServiceProvider? {
        return providedApi?.api
    }

    override suspend fun load(): ServiceProvider {
        return provideBundle().api
    }

    /**
     * Drops the cache, then launches a fresh build on this provider's IO scope. runCatching
     * swallows any build failure, which leaves the cache null so the next load retries.
     */
    override fun reset() {
        providedApi = null
        closeV1()

        launch {
            runCatching { load() }
        }
    }

    override fun close() {
        // Keep the instance while it is being built
        if (mutex.isLocked) return
        providedApi = null
        closeV1()
    }

    /** The older layer's main API (NetworkScopeV1) takes the same address, so it is built again too. */
    private fun closeV1() = KoinJavaComponent.get<NetworkScopeV1Cleaner>(NetworkScopeV1Cleaner::class.java).tryCleanInstance()

    /**
     * Background scope that reset uses to rebuild off the caller's thread.
     */
    override val coroutineContext: CoroutineContext = createCoroutineContext(Dispatchers.IO)

    /**
     * Serializes provideBundle so only one build runs at a time; close also reads its lock state.
     */
    private val mutex = Mutex()

    private suspend fun provideBundle(): ProvidedApi {
        return mutex.withLock {

            // Checked again under the lock, so a caller that waited while another build ran gets
            // the cached instance instead of building a second one.
            val providedApi = providedApi
            if (providedApi != null) {
                return@withLock providedApi
            }

            val apiUrl = proxyModeProvider.createApiUrlProvider(id).getApiUrl()

            // Raw UTC offset in minutes, minus a fixed 360-minute shift
            val calendar = GregorianCalendar()
            val timeZone = calendar.timeZone
            // Example: a zone with a raw offset of +3h gives 10,800,000 ms, which is 180 minutes,
            // then 180 - 360 = -180. rawOffset ignores daylight saving.
            val timeShiftInMin = TimeUnit.MINUTES.convert((timeZone.rawOffset.toLong()), TimeUnit.MILLISECONDS) - 360

            val apiKey = remoteSettingsGetter.apiSign.secret
            val apiHeaders = remoteSettingsGetter.apiSettings.headers
            val platform = remoteSettingsGetter.apiSign.platform
            val driveSettings = remoteSettingsGetter.infoFlow.value.driveSettings

            val authErrorHandlerConfig = AuthErrorHandler.Config(
                url = apiUrl,
                secret = apiKey,
                headers = apiHeaders,
                platform = platform,
            )

            // Separate client for handling 401 responses. It is built from the same address, key,
            // headers and platform as the main service and is passed to that service below.
            val api401Handler = ApiClientFactory(
                config = authErrorHandlerConfig,
                callback = internalBaseApiHelper,
                provider = internalBaseApiHelper,
                httpDataStorage = httpDataStorage
            ).apply {
                // The provider's interceptors are appended to whatever the factory already holds,
                // so both clients get the same extra interceptors.
                if (this@BaseApiProvider.interceptors.isNotEmpty()) {
                    this.interceptors.addAll(this@BaseApiProvider.interceptors)
                }
            }.build()

            // The session id is sent twice: once as plain text and once encrypted with the RSA
            // public key from the security settings.
            val baseApiConfig = ApiV1Config(
                apiUrl,
                apiKey,
                apiHeaders,
                platform,
                timeShiftInMin.toInt(),
                commonStorage.getSessionIdOrEmpty(),
                RsaCipher.encrypt(
                    commonStorage.getSessionIdOrEmpty(),
                    remoteSettingsGetter.securitySettings.apiRsaPublicKey
                ),
                CHAMP_COMMENT_2_ALLOWED,
            )

            // Drive calls use their own address when the remote settings give one, otherwise the
            // main address. Path and location always come from the drive settings.
            val endpointConfig = ApiV1DriveConfig(
                url = driveSettings.apiUrl ?: apiUrl,
                path = driveSettings.apiPath,
                location = driveSettings.location
            )

            val apiImpl = ApiServiceFactory(
                config = baseApiConfig,
                callback = internalBaseApiHelper,
                provider = internalBaseApiHelper,
                driveConfig = endpointConfig,
                error401Handler = api401Handler,
                httpDataStorage = httpDataStorage
            ).apply {
                if (this@BaseApiProvider.interceptors.isNotEmpty()) {
                    this.interceptors.addAll(this@BaseApiProvider.interceptors)
                }
            }.createService()

            val newProvidedApi = ProvidedApi(
                baseApi = apiImpl,
                error401Handler = api401Handler
            )

            // Publishes the main address and the config to global holders before caching, so
            // observers see the values of the instance about to be returned.
            ApiUrlsHolder.setApiUrls(ApiUrlsHolder.getApiUrls().changeMainApiUrl(baseApiConfig.url))
            EmptyStateHolder.stateHolder.value = baseApiConfig

            // Set only after every step has succeeded. If any step throws, the lock is released
            // and the cache stays null.
            this@BaseApiProvider.providedApi = newProvidedApi

            return@withLock newProvidedApi
        }
    }
}
