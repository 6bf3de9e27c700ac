package api

import api.impl.AddToCouponRequest
import api.request.CoefsRequest
import api.request.EventsRequest
import api.request.SessionHandicapRequest
import api.request.SessionTimeShiftRequest
import api.request.SumBetRequest
import api.request.SumCoefsBetRequest
import app.match.ApiEvent
import app.match.ApiResult
import app.match.StakesResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CouponRetrofitApi {

    /**
     * The stakes in the user's coupon.
     */
    @POST("/api/basket/")
    suspend fun getCoupon(
        @Body request: SessionTimeShiftRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<StakesResponse>

    /**
     * Puts the given stakes into the coupon again, keeping those already there; the reply is the
     * coupon.
     */
    @POST("/api/basket/addnodel/")
    suspend fun repeatToCoupon(
        @Body request: EventsRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<StakesResponse>

    @POST("/api/basket/delete/")
    suspend fun removeFromCoupon(
        @Body request: CoefsRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<StakesResponse>

    /**
     * Puts one stake into the coupon; the reply is the coupon.
     */
    @POST("/api/basket/addnodel/")
    suspend fun addToCoupon(
        @Body request: AddToCouponRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<StakesResponse>

    @POST("/api/basket/clear/")
    suspend fun clearCoupon(
        @Body request: SessionHandicapRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<StakesResponse>

    /**
     * A single bet on one stake, placed at once ("fast"), without going through the coupon.
     */
    @POST("/api/basket/fast/")
    suspend fun placeOrdinarBet(
        @Body request: SumCoefsBetRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiEvent<String>

    /**
     * An express bet on the coupon's stakes (bet_type 2).
     */
    @POST("/api/basket/save/")
    suspend fun placeExpressBet(
        @Body request: SumBetRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiEvent<String>

    /**
     * A system bet on the coupon's stakes (bet_type 3, system_type the size of each combination).
     */
    @POST("/api/basket/save/")
    suspend fun placeSystemBet(
        @Body request: SumBetRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiEvent<String>
}
