package api

import api.request.PromoRequest
import app.match.ApiResult
import app.match.StatusResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PromoCodeRetrofitApi {

    /**
     * Applies a promo code to the user's account; status tells whether it was taken.
     */
    @POST("/api/actions/regpromocodes/")
    suspend fun registerPromoCode(
        @Body request: PromoRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<StatusResponse>
}
