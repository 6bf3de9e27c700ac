package api.impl

import app.mapping.toEvent
import api.request.SumBetRequest

internal class PlaceSystemBetCoroutine(private val api: CouponApiImpl) {
    /**
     * Sends the system bet and turns the raw reply into a PlaceBetResult via toEvent.
     */
    suspend operator fun invoke(request: SumBetRequest, systemId: String) =
        api.couponApi.placeSystemBet(request, systemId).toEvent()
}
