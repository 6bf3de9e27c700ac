/*
 * Removes from the coupon and maps the reply to markets; requireValue's result is cast to
 * StakesResponse, so any other type throws ClassCastException.
 */
package api.impl

import api.request.CoefsRequest
import app.mapping.toMarkets
import app.match.StakesResponse
import app.utils.math.requireValue

class RemoveFromCouponContinuation(private val api: CouponApiImpl) {
    suspend operator fun invoke(params: CoefsRequest, session: String) =
            api.couponApi.removeFromCoupon(params, session)
                    .requireValue()
                    .let { (it as StakesResponse).toMarkets() }
}
