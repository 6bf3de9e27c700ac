package app.network.api

import app.api.MatchesResponse
import app.payload.LoginRequest
import app.payload.MatchLogin
import app.payload.MatchNotification
import app.payload.UserLogin
import retrofit2.http.Body as a_2
import retrofit2.http.HTTP as h_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

/**
 * Every call carries the X-Login, X-Auth and X-Session headers alongside the request id.
 */
interface SubscriptionMatchesApi {

    @o_2("/api/mobile/v2/subscriptions/matches/getall")
    suspend fun getAllMatches(
        @a_2 request: UserLogin,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String,
        @i_2("X-Login") headerLogin: String,
        @i_2("X-Auth") headerAuthToken: String,
        @i_2("X-Session") headerSessionHash: String
    ): MatchesResponse

    /**
     * DELETE with hasBody = true, so the LoginRequest travels in the body of a DELETE. This call
     * declares no return value.
     */
    @h_2(path = "/api/mobile/v2/subscriptions/matches/all", method = "DELETE", hasBody = true)
    suspend fun deleteAllMatches(
        @a_2 request: LoginRequest,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String,
        @i_2("X-Login") headerLogin: String,
        @i_2("X-Auth") headerAuthToken: String,
        @i_2("X-Session") headerSessionHash: String
    )

    /**
     * Posts a MatchNotification. The result is typed Any.
     */
    @o_2("/api/mobile/v2/subscriptions/matches")
    suspend fun addMatches(
        @a_2 request: MatchNotification,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String,
        @i_2("X-Login") headerLogin: String,
        @i_2("X-Auth") headerAuthToken: String,
        @i_2("X-Session") headerSessionHash: String
    ): Any

    /**
     * The same DELETE-with-body form as deleteAllMatches, on the path without /all, taking a
     * MatchLogin.
     */
    @h_2(path = "/api/mobile/v2/subscriptions/matches", method = "DELETE", hasBody = true)
    suspend fun deleteMatches(
        @a_2 request: MatchLogin,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String,
        @i_2("X-Login") headerLogin: String,
        @i_2("X-Auth") headerAuthToken: String,
        @i_2("X-Session") headerSessionHash: String
    ): Any
}
