/*
 * Requests a proxy address from a rotator endpoint through the Retrofit interface. The endpoint is
 * given in full on each call, and the call runs inside the base class's executeRequest, whose
 * lambda supplies the gaid. Partner id and key come from the injected config, and the language
 * code is upper-cased when present. The resulting URL string is passed to requireField under the
 * name "proxy" before being returned.
 */
package rotator

import app.util2.requireField
import network.storage.ApiRequest
import network.storage.HttpDataStorage
import rotator.api.RotatorApi
import rotator.retrofit.RotatorRetrofitApi

class RotatorApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: RotatorApi.RotatorConfig,
    private val rotatorRetrofitApi: RotatorRetrofitApi
) : ApiRequest(httpDataStorage), RotatorApi {

    /** Each request names its rotator in full, so there is no base address. */
    override val url: String = ""

    override suspend fun getProxyUrl(
        rotatorUrl: String,
        countryCode: String,
        banKey: String?,
        userLanguageCode: String?
    ): String? {
        return executeRequest { gaid ->
            val proxyUrl = rotatorRetrofitApi.getProxyUrl(
                url = rotatorUrl,
                countryCode = countryCode,
                banKey = banKey,
                partnerId = config.partnerId,
                partnerKey = config.partnerKey,
                gaid = gaid,
                userLanguageCode = userLanguageCode?.uppercase(),
            ).url()
            proxyUrl.requireField("proxy")
            proxyUrl
        }
    }

}
