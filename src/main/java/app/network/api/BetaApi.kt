/*
 * Retrofit contract for three POST calls that read, join or leave the beta. Each call sends the
 * same AppLaunch body plus a request id and the X-Login, X-Auth and X-Session credential headers,
 * so callers need all three values before calling.
 */
package app.network.api

import app.api.ResultMessageResponse
import app.api.ResultResponse
import app.api.SubscriptionResponse
import app.payload.AppLaunch
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BetaApi {
    /**
     * Replies are decoded as ResultMessageResponse, while subscribeBeta decodes into
     * ResultResponse, so the two results differ in type.
     */
    @POST("/api/mobile/v2/beta/unsubscribe")
    suspend fun unsubscribeBeta(
        @Body request: AppLaunch,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-Login") headerLogin: String,
        @Header("X-Auth") headerAuthToken: String,
        @Header("X-Session") headerSessionHash: String,
    ): ResultMessageResponse

    @POST("/api/mobile/v2/beta/subscribe")
    suspend fun subscribeBeta(
        @Body request: AppLaunch,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-Login") headerLogin: String,
        @Header("X-Auth") headerAuthToken: String,
        @Header("X-Session") headerSessionHash: String,
    ): ResultResponse

    /**
     * Uses POST even though it only reads a SubscriptionResponse, so the AppLaunch body can be
     * carried.
     */
    @POST("/api/mobile/v2/beta")
    suspend fun getBeta(
        @Body request: AppLaunch,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-Login") headerLogin: String,
        @Header("X-Auth") headerAuthToken: String,
        @Header("X-Session") headerSessionHash: String,
    ): SubscriptionResponse
}
