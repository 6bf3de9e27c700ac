/*
 * Runs a Retrofit IP lookup inside the inherited executeRequest block, which passes in the ip, and
 * packs the reply into an IpInfo that holds the full reply as JSON.
 */
package app.ipinfo

import app.util.JsonUtils
import app.util2.requireField
import ipinfo.IpInfo
import ipinfo.RetrofitApi
import network.storage.ApiRequest
import network.storage.HttpDataStorage

class IpInfoApiImpl(
    config: IpInfoApi.Config,
    httpDataStorage: HttpDataStorage,
    private val retrofitApi: RetrofitApi,
) : ApiRequest(httpDataStorage), IpInfoApi {
    override val url: String = config.url

    override suspend fun getIpInfo() = executeRequest { ip: String ->
        val response = retrofitApi.fetchIpInfo(ip)
        val ipAddress = response.ip
        requireField(ipAddress, "ip")
        // Device clock in epoch milliseconds, not a server time.
        val updateTime = System.currentTimeMillis()
        // A missing country code becomes an empty string.
        IpInfo(
            ip = ipAddress,
            source = JsonUtils.gson.toJson(response),
            countryCode = response.countryCode ?: "",
            updateTime = updateTime,
        )
    }
}
