/*
 * Declares two suspend Retrofit POST calls for sport lists. Both return a list inside ApiResult
 * and need a request id header from the caller.
 */
package api

import api.request.PlatformRequest
import api.request.TimeLiveRequest
import app.match.ApiResult
import app.match.IdNameEntry
import app.match.ItemCounts
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SportsApi {

    /**
     * The body is a TimeLiveRequest. Each list entry is an IdNameEntry.
     */
    @POST("/api/sports/")
    suspend fun getSports(
        @Body request: TimeLiveRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<List<IdNameEntry>>

    /**
     * Unlike getSports, the body carries only the platform, and the entries are ItemCounts rather
     * than id-name pairs.
     */
    @POST("/api/sportslist/")
    suspend fun getSportsList(
        @Body request: PlatformRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<List<ItemCounts>>
}
