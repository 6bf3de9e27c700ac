/*
 * Declares two suspend Retrofit POST calls on the versioned /api/v1 widget paths. Unlike the other
 * interfaces in the api package, neither call wraps its result in ApiResult.
 */
package api

import api.request.LangBetRadarRequest
import api.request.LiveRequest
import app.match.MatchDetails
import api.TimelineIdsResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface StatTimelineApi {

    /**
     * The body is a LiveRequest. The result comes back as a bare TimelineIdsResult, with no
     * ApiResult wrapper.
     */
    @POST("/api/v1/widgets/stat/timeline/ids")
    suspend fun getTimelineIds(
        @Body request: LiveRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): TimelineIdsResult

    /**
     * The body is a LangBetRadarRequest, and the call returns MatchDetails directly.
     */
    @POST("/api/v1/widgets/stat/timeline/events")
    suspend fun getTimelineEvents(
        @Body request: LangBetRadarRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): MatchDetails
}
