/*
 * Builds a DeviceInfoRequest for any String input, which it ignores. The gaid, clid and device
 * values are fixed at construction, while retry limit and client token are read from tokenApi on
 * each call.
 */
package api.impl

import api.request.DeviceInfoRequest

class AppInfoRequestMapper(private val gaid: String,
                           private val clid: String,
                           private val tokenApi: TokenApiImpl,
                           private val osVersion: String,
                           private val phoneModel: String,
                           private val langCode: String,
                           private val tz: String) : (String) -> DeviceInfoRequest {

    private val platform = "Android"
    private val packageName = "com.example.app.kz"
    private val version = "107.1"

    /**
     * tokenApi.retryLimit and tokenApi.clientToken are read at call time, so later changes reach
     * the next request. gaid fills two argument positions.
     */
    override fun invoke(t: String): DeviceInfoRequest {
        return DeviceInfoRequest(
                tokenApi.retryLimit,
                gaid,
                clid,
                packageName,
                gaid,
                tokenApi.clientToken,
                osVersion,
                version,
                phoneModel,
                platform,
                langCode,
                tz
        )
    }
}
