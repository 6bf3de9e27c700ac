package api

import api.request.FavoriteActionRequest
import api.request.NoCutSessionPlatform
import app.match.ApiResult
import app.match.MarketInfo
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FavouritesRetrofitApi {

    /**
     * The user's favourite matches with their markets.
     */
    @POST("/api/user/favorites/matches/")
    suspend fun getMatches(
        @Body request: NoCutSessionPlatform,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<List<MarketInfo>>

    /**
     * Adds, removes or clears favourites, as the request's action says.
     */
    @POST("/api/user/favorites/")
    suspend fun favourites(
        @Body request: FavoriteActionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Any>
}
