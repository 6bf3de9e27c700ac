package api.impl

import model.BetType
import api.request.SumBetRequest

/**
 * A null stake is passed through unchanged.
 */
internal class BetRequestMapper(private val couponId: String,
                               private val stake: Int?,
                               private val isLive: Boolean,
                               private val betType: BetType,
                               private val api: CouponApiImpl,
                               private val eventId: String,
                               private val isSingle: Boolean
) : (String) -> SumBetRequest by {
    /**
     * isLive is inverted: a live bet sends 0 and any other sends 1. Single bets send coefficients
     * 2, others 1. Protocol is always 3.
     */
    SumBetRequest(
            protocol = 3,
            isLive = if (isLive) 0 else 1,
            type = betType.code,
            retry = api.making,
            platform = api.clientToken,
            retryLimit = api.retryLimit,
            coefficients = if (isSingle) 2 else 1,
            stake = stake,
            couponId = couponId,
            session = it,
            eventId = eventId)
}
