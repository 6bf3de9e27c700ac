package api.impl

import mapper.toEvent
import api.request.SumCoefsBetRequest

/**
 * Sends the ordinary bet and returns the response converted by toEvent.
 */
internal class PlaceOrdinarBetContinuation(private val api: CouponApiImpl) : suspend (SumCoefsBetRequest, String) -> Any by {
    request: SumCoefsBetRequest, token: String ->
    api.apiRetrofit.placeOrdinarBet(request, token).toEvent()
}
