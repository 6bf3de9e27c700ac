/*
 * Creates the IpInfoApi client on demand, using a stored custom address if present or else a
 * built-in default, and records the chosen address in ApiUrlsHolder first.
 */
package api.provider

import app.actions.ApiUrlsHolder
import app.contracts.CustomApiUrlStore
import app.ipinfo.IpInfoApi
import com.welteza.app.model.changeIpInfoApiUrl
import network.storage.HttpDataStorage
import okhttp3.Interceptor

class IpInfoApiProvider(
    customApiUrlsStorage: CustomApiUrlStore,
    private val httpDataStorage: HttpDataStorage,
    defaultInterceptors: ArrayList<Interceptor>,
) : AbstractApiProvider<IpInfoApi>(customApiUrlsStorage) {

    override val id: String = "ip_info_api_id"

    private val interceptors = defaultInterceptors

    override suspend fun createInstance(): IpInfoApi {
        // The fixed fallback is used only when no custom address is stored.
        val ipInfoApiUrl = getCustomApiUrl() ?: "https://api.seeip.org/"

        // Records the address actually used so other code can read it.
        ApiUrlsHolder.setApiUrls(ApiUrlsHolder.getApiUrls().changeIpInfoApiUrl(ipInfoApiUrl))

        return IpInfoApi.create(
            config = IpInfoApi.Config(ipInfoApiUrl),
            httpDataStorage = httpDataStorage,
            interceptors = interceptors,
        )
    }
}
