package app.network.api

import app.api.ResultMessageResponse
import app.api.ResultResponse
import app.api.SubscriptionResponse
import app.payload.AppLaunch
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

/**
 * All three calls take an AppLaunch body plus the request id and the X-Login, X-Auth and X-Session
 * headers.
 */
interface BetaApi {
    /**
     * Unsubscribe returns a result with a message, while subscribe returns a plain result.
     */
    @o_2("/api/mobile/v2/beta/unsubscribe")
    suspend fun unsubscribeBeta(
        @a_2 request: AppLaunch,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String,
        @i_2("X-Login") headerLogin: String,
        @i_2("X-Auth") headerAuthToken: String,
        @i_2("X-Session") headerSessionHash: String,
    ): ResultMessageResponse

    @o_2("/api/mobile/v2/beta/subscribe")
    suspend fun subscribeBeta(
        @a_2 request: AppLaunch,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String,
        @i_2("X-Login") headerLogin: String,
        @i_2("X-Auth") headerAuthToken: String,
        @i_2("X-Session") headerSessionHash: String,
    ): ResultResponse

    /**
     * Takes the same inputs as subscribe and unsubscribe, but returns the subscription state.
     */
    @o_2("/api/mobile/v2/beta")
    suspend fun getBeta(
        @a_2 request: AppLaunch,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String,
        @i_2("X-Login") headerLogin: String,
        @i_2("X-Auth") headerAuthToken: String,
        @i_2("X-Session") headerSessionHash: String,
    ): SubscriptionResponse
}
