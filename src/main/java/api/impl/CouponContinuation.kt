package api.impl

import api.request.SessionTimeShiftRequest
import app.mapping.MarketMapper
import app.utils.math.requireValue

class CouponContinuation(private val owner: CouponApiImpl) :
    suspend (SessionTimeShiftRequest, String) -> Coupon {
    override suspend fun invoke(request: SessionTimeShiftRequest, sessionToken: String): Coupon {
        val result = requireValue(owner.couponApi.getCoupon(request, sessionToken))
        // The raw result goes through MarketMapper.toMarkets to produce the returned Coupon.
        return MarketMapper.toMarkets(result)
    }
}
