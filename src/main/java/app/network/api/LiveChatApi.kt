/*
 * Retrofit contract for live chat access tokens: a GET fetches a token for a customer and a POST
 * refreshes it, and both decode an AccessTokenResponse.
 */
package app.network.api

import app.api.AccessTokenResponse
import app.payload.LoginBundle
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LiveChatApi {

    /**
     * Retrofit drops a null login from the query string.
     */
    @GET("/api/mobile/livechat/customer")
    suspend fun getLiveChatCustomer(
        @Query("login") login: String?,
        @Query("bundle_id") bundleId: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): AccessTokenResponse

    @POST("/api/mobile/livechat/customer/token/refresh")
    suspend fun refreshLiveChatToken(
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Body request: LoginBundle
    ): AccessTokenResponse
}
