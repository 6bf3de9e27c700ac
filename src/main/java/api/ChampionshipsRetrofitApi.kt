package api

import api.impl.ChampionshipResponse
import api.request.CountEventsRequest
import app.match.ApiResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ChampionshipsRetrofitApi {

    /**
     * The championships of one sport, live or line, optionally with their event counts.
     */
    @POST("/api/champs/")
    suspend fun getChampionships(
        @Body request: CountEventsRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<List<ChampionshipResponse>>
}
