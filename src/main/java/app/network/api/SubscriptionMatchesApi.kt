/*
 * Retrofit contract for a user's match subscriptions: list all, add, delete some and delete all.
 * Every call carries a request id plus the X-Login, X-Auth and X-Session credential headers. Each
 * call takes its own body type, so callers must build the payload that matches the operation.
 */
package app.network.api

import app.api.MatchesResponse
import app.payload.LoginRequest
import app.payload.MatchLogin
import app.payload.MatchNotification
import app.payload.UserLogin
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

interface SubscriptionMatchesApi {

    /**
     * Listing uses POST so that the UserLogin body can be sent.
     */
    @POST("/api/mobile/v2/subscriptions/matches/getall")
    suspend fun getAllMatches(
        @Body request: UserLogin,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-Login") headerLogin: String,
        @Header("X-Auth") headerAuthToken: String,
        @Header("X-Session") headerSessionHash: String
    ): MatchesResponse

    @HTTP(path = "/api/mobile/v2/subscriptions/matches/all", method = "DELETE", hasBody = true)
    suspend fun deleteAllMatches(
        @Body request: LoginRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-Login") headerLogin: String,
        @Header("X-Auth") headerAuthToken: String,
        @Header("X-Session") headerSessionHash: String
    )

    @POST("/api/mobile/v2/subscriptions/matches")
    suspend fun addMatches(
        @Body request: MatchNotification,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-Login") headerLogin: String,
        @Header("X-Auth") headerAuthToken: String,
        @Header("X-Session") headerSessionHash: String
    ): Any

    /**
     * This shares its path with addMatches; only the DELETE method and the MatchLogin body tell
     * the two apart.
     */
    @HTTP(path = "/api/mobile/v2/subscriptions/matches", method = "DELETE", hasBody = true)
    suspend fun deleteMatches(
        @Body request: MatchLogin,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-Login") headerLogin: String,
        @Header("X-Auth") headerAuthToken: String,
        @Header("X-Session") headerSessionHash: String
    ): Any
}
