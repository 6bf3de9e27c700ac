/*
 * Declares three suspend Retrofit POST calls under /api/user/bonus_club/. Each call sends a
 * different body type with the caller's X-INTERNAL-REQUEST-ID header and gets its result back
 * inside ApiResult. None of the calls adds a fixed header.
 */
package api

import api.request.BonusClubBonusRequest
import api.request.SessionOnlyRequest
import api.request.SessionPlatformRequest
import app.match.ApiResult
import app.match.BonusClubLevelsResult
import app.match.BonusClubResult
import app.match.StatusResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BonusClubApi {

    /**
     * The body combines session and platform. The result type is BonusClubLevelsResult, unlike the
     * plainer BonusClubResult returned by getBonusClub.
     */
    @POST("/api/user/bonus_club/levels/")
    suspend fun getBonusClubLevels(
        @Body request: SessionPlatformRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<BonusClubLevelsResult>

    /**
     * This call sends only the session in its body. The path is the parent of the levels and bonus
     * paths.
     */
    @POST("/api/user/bonus_club/")
    suspend fun getBonusClub(
        @Body request: SessionOnlyRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<BonusClubResult>

    /** Claims the freebet of a level's bonus chest; bonus_id is the level's bonus in the settings. */
    @POST("/api/user/bonus_club/bonus/")
    suspend fun getBonus(
        @Body request: BonusClubBonusRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<StatusResponse>
}
