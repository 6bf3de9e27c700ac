package api

import api.request.BetRequest
import api.request.CashOutSellRequest
import api.request.FilterRequest
import api.request.MatchIdsListRequest
import api.request.SessionLangPlatformRequest
import api.request.SessionPlatformLangAlt
import app.match.ApiResult
import app.match.ApiScoreItem
import app.match.BetHistory
import app.match.SplitConfig
import app.match.StatusResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface HistoryRetrofitApi {

    /**
     * One page of the user's bets, filtered as the request says.
     */
    @POST("/api/user/history/")
    suspend fun getHistory(
        @Body request: FilterRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<BetHistory>

    /**
     * The view type (line, live, results) of each of the given matches.
     */
    @POST("/api/matches/types/")
    suspend fun getMatchTypes(
        @Body request: MatchIdsListRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<List<ApiScoreItem>>

    @POST("/api/user/history/canclear/")
    suspend fun canClearHistory(
        @Body request: SessionLangPlatformRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<StatusResponse>

    @POST("/api/user/history/clear/")
    suspend fun clearHistory(
        @Body request: SessionPlatformLangAlt,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<StatusResponse>

    /**
     * What the bet may be sold for now: the sum and the step it is divided in.
     */
    @POST("/api/user/cashout/info/")
    suspend fun findOutCashOut(
        @Body request: BetRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<SplitConfig>

    /**
     * Sells the bet for the sum offered; the reply is the id of the sold bet.
     */
    @POST("/api/user/cashout/sell/")
    suspend fun cashOut(
        @Body request: CashOutSellRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Long>
}
