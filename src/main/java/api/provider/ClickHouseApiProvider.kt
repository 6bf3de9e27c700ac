/*
 * Creates the RemoteConfigRepository client for the ClickHouse analytics endpoint when the
 * AbstractApiProvider base requests an instance. The address comes from a stored custom override
 * or else from remote settings, and it is published to ApiUrlsHolder before the client is built.
 */
package api.provider

import app.actions.ApiUrlsHolder
import app.config.AppSettings
import app.contracts.CustomApiUrlStore
import com.welteza.app.model.changeClickHouseApiUrl
import network.storage.HttpDataStorage
import okhttp3.Interceptor
import remoteconfig.RemoteConfigRepository

class ClickHouseApiProvider(
    customApiUrlsStorage: CustomApiUrlStore,
    private val httpDataStorage: HttpDataStorage,
    defaultInterceptors: ArrayList<Interceptor>,
    private val remoteSettingsGetter: AppSettings,
) : AbstractApiProvider<RemoteConfigRepository>(customApiUrlsStorage) {

    override val id: String = "click_house_api_id"

    private val interceptors = defaultInterceptors

    override suspend fun createInstance(): RemoteConfigRepository {
        val clickHouseApiSettingsModel = remoteSettingsGetter.infoFlow.value.clickHouseAnalyticSettings
        // A custom address saved for this provider's id takes precedence over the remotely
        // configured one.
        val clickHouseApiUrl = getCustomApiUrl() ?: clickHouseApiSettingsModel.apiUrl
        // The timeout has a floor of 10 seconds: a configured 3,000 ms becomes 10,000, while
        // 15,000 stays unchanged.
        val timeoutMs: Long = clickHouseApiSettingsModel.apiTimeoutMs.coerceAtLeast(10_000)

        ApiUrlsHolder.setApiUrls(ApiUrlsHolder.getApiUrls().changeClickHouseApiUrl(clickHouseApiUrl))

        return RemoteConfigRepository.create(
            config = RemoteConfigRepository.Config(clickHouseApiUrl, timeoutMs),
            httpDataStorage = httpDataStorage,
            interceptors = interceptors,
        )
    }
}
