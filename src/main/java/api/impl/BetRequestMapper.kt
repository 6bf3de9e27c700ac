/*
 * Builds a SumBetRequest from a session string. The class implements the function type by
 * delegating to the lambda. Fixed bet options come from the constructor. On each call the lambda
 * reads retryCount, clientToken and retryLimit from CouponApiImpl.
 */
package api.impl

import com.welteza.app.model.StrategyOfChangedCoefficient
import api.request.SumBetRequest

/**
 * couponId is sent as sum and eventId as systemType. A null stake passes through unchanged as
 * setBonus, and betType contributes only its id as saveAny.
 */
internal class BetRequestMapper(private val couponId: String,
                               private val stake: Int?,
                               private val isLive: Boolean,
                               private val betType: StrategyOfChangedCoefficient,
                               private val api: CouponApiImpl,
                               private val eventId: String,
                               private val isSingle: Boolean
) : (String) -> SumBetRequest by {
    /**
     * isLive is inverted: true sends no_clear 0 and false sends 1. Single bets send any_handicap
     * 2, others 1. The bet type is always 3 (system).
     */
    SumBetRequest(
            betType = 3,
            noClear = if (isLive) 0 else 1,
            saveAny = betType.id,
            timeShift = api.retryCount,
            platform = api.clientToken,
            langId = api.retryLimit,
            anyHandicap = if (isSingle) 2 else 1,
            setBonus = stake,
            sum = couponId,
            session = it,
            systemType = eventId)
}
