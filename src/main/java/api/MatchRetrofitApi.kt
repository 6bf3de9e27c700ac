package api

import api.request.MatchIdsTimeShiftRequest
import api.request.MatchResultRequest
import api.request.TextSearchRequest
import app.match.ApiResult
import app.match.MarketInfo
import app.match.MatchSchedule
import app.match.SearchResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MatchRetrofitApi {

    @POST("/api/matches/ids/")
    suspend fun getMatches(
        @Body request: MatchIdsTimeShiftRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<List<MarketInfo>>

    @POST("/api/matchresult/")
    suspend fun getMatchResult(
        @Body request: MatchResultRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<List<MatchSchedule>>

    @POST("/api/search/")
    suspend fun searchMatches(
        @Body request: TextSearchRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<SearchResult>
}
