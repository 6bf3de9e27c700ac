package api

import api.request.FightMatchRequest
import api.request.ProductRequest
import api.request.SessionOnlyRequest2
import app.match.ApiResult
import app.match.ImageUrl
import app.match.UrlResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GamesRetrofitApi {

    /**
     * The esports lobby page; the reply is the page's HTML itself, not JSON.
     */
    @POST("/api/getbetgames/oddin/")
    suspend fun getLobbyHtml(
        @Body request: SessionOnlyRequest2,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ResponseBody

    /**
     * The address of the fight event centre for the event at the given time.
     */
    @POST("/api/eventcenter/ufc/")
    suspend fun getEventCenterUfcUrl(
        @Body request: FightMatchRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<UrlResponse>

    @POST("/api/games/sportgamestv/lobby/")
    suspend fun getSportGamesTvLobbyUrl(
        @Body request: ProductRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<ImageUrl>
}
