package api.impl

import app.mapping.EventMapper
import api.request.SumBetRequest

internal class PlaceSystemBetCoroutine(private val api: CouponApiImpl) {
    /**
     * Sends the system bet for systemId and turns the raw reply into an event via EventMapper.
     */
    suspend operator fun invoke(request: SumBetRequest, systemId: String) =
        EventMapper.toEvent(api.couponApi.placeSystemBet(request, systemId))
}
