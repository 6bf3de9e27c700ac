/*
 * Retrofit contract for GETs at caller-supplied URLs; the two methods differ only in the type the
 * reply is decoded into.
 */
package app.network.api

import app.api.DescriptionsResponse
import app.api.SportsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface UrlApi {

    @GET
    suspend fun fetchUrlResponse(
        @Url url: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): SportsResponse

    @GET
    suspend fun fetchUrlDetails(
        @Url url: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): DescriptionsResponse
}
