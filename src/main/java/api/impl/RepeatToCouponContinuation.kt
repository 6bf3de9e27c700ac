/*
 * Repeats events into the coupon and maps the reply to markets; a reply that is not a
 * StakesResponse fails the cast with ClassCastException.
 */
package api.impl

import api.request.EventsRequest
import app.mapping.toMarkets
import app.match.StakesResponse
import app.utils.math.requireValue

class RepeatToCouponContinuation(private val api: CouponApiImpl) {
    suspend operator fun invoke(params: EventsRequest, session: String) =
            api.couponApi.repeatToCoupon(params, session)
                    .requireValue()
                    .let { (it as StakesResponse).toMarkets() }
}
