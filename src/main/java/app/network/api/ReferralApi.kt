package app.network.api

import app.api.PromoResponse
import app.payload.DeviceInfo
import ja0.a_2
import ja0.i_2
import ja0.o_2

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
