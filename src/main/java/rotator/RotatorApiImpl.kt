package rotator

import app.util2.requireField
import network.storage.ApiRequest
import network.storage.HttpDataStorage

class RotatorApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: RotatorApi.RotatorConfig,
    private val rotatorRetrofitApi: RotatorRetrofitApi
) : ApiRequest(httpDataStorage), RotatorApi {

    override suspend fun getProxyUrl(
        countryCode: String,
        banKey: String?,
        userLanguageCode: String?
    ): String? {
        // The language code goes out upper-cased, and a null code stays null.
        return executeRequest { gaid ->
            val proxyUrl = rotatorRetrofitApi.getProxyUrl(
                countryCode = countryCode,
                banKey = banKey,
                partnerId = config.partnerId,
                partnerKey = config.partnerKey,
                gaid = gaid,
                userLanguageCode = userLanguageCode?.uppercase(),
            ).url()
            // The url is checked under the field name "proxy" before it is returned.
            proxyUrl.requireField("proxy")
            proxyUrl
        }
    }

}
