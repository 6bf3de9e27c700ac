/*
 * Declares the two POST calls made to the team logos service. Each sends a request body and a
 * request id header, and each may return a null result.
 */
package app.brarerex.retrofit

import app.brarerex.request.EventIdRequest
import app.brarerex.request.EventNameRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import teamsdata.TeamsResult

interface RetrofitApi {

    @POST("api/teams/by-id")
    suspend fun getTeamsById(
        @Body request: EventIdRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): TeamsResult?

    @POST("api/teams/by-name")
    suspend fun getTeamsByName(
        @Body request: EventNameRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): TeamsResult?
}
