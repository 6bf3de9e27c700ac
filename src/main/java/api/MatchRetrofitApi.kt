/*
 * Declares the match calls of the main API as Retrofit suspend functions: each posts a request
 * body to a fixed path, sends the X-INTERNAL-REQUEST-ID header and gets its reply wrapped in
 * ApiResult. The body's type decides which overload runs, so the two getLiveMatches share one path
 * but carry different requests.
 */
package api

import api.request.DateRequest
import api.request.ItemRequest
import api.request.LiveMatchRequest
import api.request.LiveSportRequest
import api.request.LiveTimeRequest
import api.request.MatchIdsListRequest
import api.request.MatchIdsRequest
import api.request.MatchIdsTimeShiftRequest
import api.request.MatchListRequest
import api.request.MatchResultRequest
import api.request.TextSearchRequest
import app.match.ApiResult
import app.match.ApiScoreItem
import app.match.ChampMatchesResponse
import app.match.LeagueResults
import app.match.LineEvent
import app.match.MarketInfo
import app.match.MatchSchedule
import app.match.RawEvent
import app.match.SearchResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MatchRetrofitApi {

    /**
     * Markets of the listed matches; MatchIdsRequestMapper builds this body with the ids as one
     * bracketed string.
     */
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

    /**
     * Same path as HistoryRetrofitApi.getMatchTypes; the reply lists score items for the matches
     * asked.
     */
    @POST("/api/matches/types/")
    suspend fun getMatchesTypes(
        @Body request: MatchIdsListRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<List<ApiScoreItem>>

    /**
     * Single-match form of getMatchesTypes, on the singular path.
     */
    @POST("/api/matches/type/")
    suspend fun getMatchType(
        @Body request: ItemRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<ApiScoreItem>

    @POST("/api/matches/")
    suspend fun getChampionshipMatches(
        @Body request: MatchListRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<ChampMatchesResponse>

    /**
     * Retrofit leaves out a header whose value is null, so a null googleMetrics sends the call
     * without X-Google-Metrics.
     */
    @POST("/api/slice/")
    suspend fun getLiveMatches(
        @Body request: LiveSportRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-Google-Metrics") googleMetrics: String?,
    ): ApiResult<List<RawEvent>>

    @POST("/api/slice/")
    suspend fun getLiveMatches(
        @Body request: LiveTimeRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<List<RawEvent>>

    /**
     * An ids lookup like getMatches, but on the slice path, so the reply is raw events rather than
     * markets.
     */
    @POST("/api/slice/ids/")
    suspend fun getMatches2(
        @Body request: MatchIdsRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<List<RawEvent>>

    /**
     * Stakes of one match, returned as a single LineEvent.
     */
    @POST("/api/stakes/")
    suspend fun getMatch(
        @Body request: LiveMatchRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<LineEvent>

    /**
     * Results grouped by league for the requested date.
     */
    @POST("/api/results/")
    suspend fun getResultsByDate(
        @Body request: DateRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<List<LeagueResults>>
}
