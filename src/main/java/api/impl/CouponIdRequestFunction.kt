package api.impl

import api.request.EventsRequest

class CouponIdRequestFunction(val api: CouponApiImpl, val couponId: String) : (String) -> EventsRequest {
    /**
     * The coupon id is sent after api.callback transforms it, not as given.
     */
    override fun invoke(session: String) =
            EventsRequest(session, api.retryCount, api.callback.transform(couponId), api.retryLimit, api.clientToken)
}
