/*
 * Clears the coupon through the coupon API for the given request and locale, demands a value from
 * the response, and maps that value into a Coupon with toMarkets.
 */
package api.impl

import api.request.SessionHandicapRequest
import app.drive.Coupon
import app.mapping.toMarkets
import app.utils.math.requireValue

class ClearCouponLambda(
    private val api: CouponApiImpl,
) : suspend (SessionHandicapRequest, String) -> Coupon {
    override suspend fun invoke(
        request: SessionHandicapRequest,
        locale: String,
    ): Coupon =
        api.couponApi
            .clearCoupon(request, locale)
            .requireValue()
            .toMarkets()
}
