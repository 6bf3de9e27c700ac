/*
 * Declares one suspend Retrofit POST call that fetches top matches for a platform and time
 * request.
 */
package api

import api.request.PlatformTimeRequest
import app.match.ApiResult
import app.match.MatchRef
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TopMatchesApi {

    /**
     * The payload is three nested maps keyed by strings that end in a MatchRef. One match is read
     * as result["a"]["b"]["c"].
     */
    @POST("/api/topmatches/")
    suspend fun getTopMatches(
        @Body request: PlatformTimeRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Map<String, Map<String, Map<String, MatchRef>>>>
}
