package ipinfo

import retrofit2.http.GET
import retrofit2.http.Header

interface RetrofitApi {

    /** The device's address and its country, as the address service sees it. */
    @GET("geoip")
    suspend fun fetchIpInfo(
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): IpInfoResponse
}
