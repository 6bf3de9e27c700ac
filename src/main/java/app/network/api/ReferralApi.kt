/*
 * Retrofit contract that posts DeviceInfo to the referral promo code endpoint with a request id
 * header and decodes a PromoResponse.
 */
package app.network.api

import app.api.PromoResponse
import app.payload.DeviceInfo
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ReferralApi {

    @POST("/api/external/refferal/promocode")
    suspend fun applyPromoCode(
        @Body request: DeviceInfo,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): PromoResponse
}
