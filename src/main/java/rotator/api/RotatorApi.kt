package rotator.api

import network.storage.Endpoint

/**
 * The rotator service: gives the proxy address the main API is to be reached through.
 */
interface RotatorApi : Endpoint {

    /** The proxy address the rotator at rotatorUrl gives; null when it gives none. */
    suspend fun getProxyUrl(rotatorUrl: String, countryCode: String, banKey: String?, userLanguageCode: String?): String?

    /** The partner the requests are made for; empty when the app has none. */
    data class RotatorConfig(val partnerId: String = "", val partnerKey: String = "")
}
