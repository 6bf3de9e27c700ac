package api.impl

import api.request.SessionTimeShiftRequest
import app.drive.Coupon
import app.mapping.toMarkets
import app.utils.math.requireValue

class CouponContinuation(private val owner: CouponApiImpl) :
    suspend (SessionTimeShiftRequest, String) -> Coupon {
    override suspend fun invoke(request: SessionTimeShiftRequest, sessionToken: String): Coupon {
        val result = requireValue(owner.couponApi.getCoupon(request, sessionToken))
        // The raw result goes through toMarkets to produce the returned Coupon.
        return result.toMarkets()
    }
}
