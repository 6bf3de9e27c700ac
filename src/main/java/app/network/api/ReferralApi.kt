package app.network.api

import app.api.PromoResponse
import app.payload.DeviceInfo
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

interface ReferralApi {

    /**
     * This endpoint sits under /api/external, not /api/mobile like most calls.
     */
    @o_2("/api/external/refferal/promocode")
    suspend fun applyPromoCode(
        @a_2 request: DeviceInfo,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    ): PromoResponse
}
