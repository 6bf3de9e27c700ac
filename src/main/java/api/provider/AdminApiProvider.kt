/*
 * Builds the admin API client that AbstractApiProvider caches. createInstance picks the base URL,
 * with a stored custom URL taking precedence over the remote settings value, records it in
 * ApiUrlsHolder, and passes it to findById. findById assembles an AppConfig.Config from OS,
 * device, session and security settings, and takes two interceptor lists from RestAdapterFactory.
 * It then builds two OkHttp-backed adapters, one with fixed timeouts and one with config-driven
 * millisecond timeouts, and returns both inside an ApiClient.
 */
package api.provider

import android.os.Build
import app.actions.ApiUrlsHolder
import app.client.ApiClient
import app.config.AppSettings
import app.contracts.CustomApiUrlStore
import app.contracts.SessionStorage
import app.usersession.ChatSourceWithLookup
import appconfig.AppConfig
import com.welteza.app.model.DeviceUUIDHolder
import com.welteza.app.model.IS_QA
import com.welteza.app.model.changeAdminApiUrl
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import rest.RestAdapterFactory
import java.util.concurrent.TimeUnit

class AdminApiProvider(
    customApiUrlsStorage: CustomApiUrlStore,
    private val callback: AppConfig.ConfigListener,
    private val provider: AppConfig.ConfigProvider,
    private val commonStorage: SessionStorage,
    private val httpDataStorage: HttpDataStorage,
    private val deviceUUIDHolder: DeviceUUIDHolder,
    private val defaultInterceptors: ArrayList<Interceptor>,
    private val remoteSettingsGetter: AppSettings
) : AbstractApiProvider<AppConfig>(customApiUrlsStorage), ChatSourceWithLookup {
    private val apiId = "admin_api_id"
    /**
     * getCustomApiUrl looks up overrides in the custom URL store under this id.
     */
    override val id: String get() {
        return apiId
    }

    override suspend fun createInstance(): AppConfig {
        val apiKey =
            getCustomApiUrl() ?: remoteSettingsGetter.apiSettings.adminApiUrl
        // The holder is updated before the client is built, so it already holds the chosen URL
        // even if findById throws afterwards.
        ApiUrlsHolder.setApiUrls(ApiUrlsHolder.getApiUrls().changeAdminApiUrl(apiKey))
        return findById(apiKey)
    }

    /**
     * This builds a new client for whatever URL it is given, without touching ApiUrlsHolder or the
     * cached instance.
     */
    override fun findById(url: String): ApiClient {
        val securitySettings = remoteSettingsGetter.securitySettings
        // A null or blank release string, such as "" or "  ", becomes "unknown".
        val releaseOs =
            Build.VERSION.RELEASE?.takeUnless { it.isBlank() } ?: "unknown"
        // The device name is brand and model joined by a space and then trimmed, so an empty model
        // gives just the brand with no trailing space.
        val config = AppConfig.Config(
            AppConfig.Os(version = releaseOs), url, AppConfig.Device(
                commonStorage.getSessionIdOrEmpty(), (
                    Build.BRAND + " " + Build.MODEL
                ).trim(), deviceUUIDHolder.deviceUUID
            ), securitySettings.adminApiSecret, remoteSettingsGetter.apiSign.platform, AppConfig.Application(
                isDebug = IS_QA
            ), securitySettings.configApiSecret, remoteSettingsGetter.apiSettings.configApiTimeoutMs
        )
        val restAdapterFactory = RestAdapterFactory(
            config, callback, provider, httpDataStorage
        )
        val millisInterceptors = restAdapterFactory.getMillisInterceptors()
        val secondsInterceptors = restAdapterFactory.getSecondsInterceptors()
        // Default interceptors are added after the factory's own in both lists, so they come later
        // in each client's chain.
        if (defaultInterceptors.isNotEmpty()) {
            secondsInterceptors.addAll(defaultInterceptors)
            millisInterceptors.addAll(defaultInterceptors)
        }
        val okHttpClientBuilder = OkHttpClient.Builder()
        // This client uses fixed 12-second timeouts and only the seconds list, and it backs
        // createBuilder(false).
        okHttpClientBuilder.readTimeout(12, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(12, TimeUnit.SECONDS)
        okHttpClientBuilder.connectTimeout(12, TimeUnit.SECONDS)
        secondsInterceptors.forEach { interceptor ->
            okHttpClientBuilder.addInterceptor(interceptor)
        }
        val buildAdapter = restAdapterFactory.createBuilder(false).client(
            okHttpClientBuilder.build()
        ).build()
        // Timeouts come from config.configTimeoutMs, so 5000 gives 5 s for read, write and connect. This
        // client backs createBuilder(true).
        val okHttpClientBuilder2 = OkHttpClient.Builder()
        okHttpClientBuilder2.readTimeout(
            config.configTimeoutMs, TimeUnit.MILLISECONDS
        )
        okHttpClientBuilder2.writeTimeout(
            config.configTimeoutMs, TimeUnit.MILLISECONDS
        )
        okHttpClientBuilder2.connectTimeout(
            config.configTimeoutMs, TimeUnit.MILLISECONDS
        )
        // Only the millis list is added here, so this client gets the factory's millis
        // interceptors plus the defaults.
        millisInterceptors.forEach { interceptor2 ->
            okHttpClientBuilder2.addInterceptor(interceptor2)
        }
        val buildAdapter2 = restAdapterFactory.createBuilder(true).client(
            okHttpClientBuilder2.build()
        ).build()
        val exec = ApiClient(
            config,
            buildAdapter,
            callback,
            provider,
            buildAdapter2,
            httpDataStorage
        )
        return exec
    }
}
