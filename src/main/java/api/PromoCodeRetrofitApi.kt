package api

import api.request.PromoRequest
import app.match.ApiResult
import com.work.api_v1.model.RegisterPromoCodeResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PromoCodeRetrofitApi {

    /**
     * Applies a promo code to the user's account; the reply names the credited sum.
     */
    @POST("/api/actions/regpromocodes/")
    suspend fun registerPromoCode(
        @Body request: PromoRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<RegisterPromoCodeResponse>
}
