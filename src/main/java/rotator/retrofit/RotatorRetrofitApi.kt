package rotator.retrofit

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface RotatorRetrofitApi {

    /** The address comes whole with each call, so the client's base URL plays no part. */
    @GET
    suspend fun getProxyUrl(
        @Url url: String,
        @Query("country_code") countryCode: String,
        @Query("ban_key") banKey: String?,
        @Query("partner_id") partnerId: String,
        @Query("partner_key") partnerKey: String,
        @Query("gaid") gaid: String,
        @Query("lang") userLanguageCode: String?,
    ): ProxyResponse

    class ProxyResponse(@SerializedName("proxy") private val proxy: String?) {
        fun url(): String? = proxy
    }
}
