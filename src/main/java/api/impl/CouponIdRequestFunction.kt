package api.impl

import api.request.EventsRequest

class CouponIdRequestFunction(val api: CouponApiImpl, val couponId: String) : (String) -> EventsRequest {
    /**
     * The coupon id is sent after api.idFormatter formats it, not as given.
     */
    override fun invoke(session: String) =
            EventsRequest(session, api.eventsIds, api.idFormatter.format(couponId), api.retryLimit, api.clientToken)
}
