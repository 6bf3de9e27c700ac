package api

import api.request.CoefsRequest
import api.request.EventsRequest
import api.request.SessionTimeShiftRequest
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
}
