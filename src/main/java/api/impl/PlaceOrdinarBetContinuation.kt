/*
 * Sends an ordinar bet request and token through couponApi.placeOrdinarBet, converting the reply
 * into a PlaceBetResult via toEvent.
 */
package api.impl

import app.drive.PlaceBetResult
import app.mapping.toEvent
import api.request.SumCoefsBetRequest

internal class PlaceOrdinarBetContinuation(private val api: CouponApiImpl) : suspend (SumCoefsBetRequest, String) -> PlaceBetResult by {
    request: SumCoefsBetRequest, token: String ->
    api.couponApi.placeOrdinarBet(request, token).toEvent()
}
