package api.impl

import api.request.SumBetRequest
import app.mapping.toEvent

@Suppress("LocalVariableName")
private class PlaceExpressBetCoroutine(private val api: CouponApiImpl) {
  /**
   * Sends the express bet with the token and converts the response to an Event.
   */
  suspend operator fun invoke(request: SumBetRequest, token: String): Event = api.couponApi
    .placeExpressBet(request, token)
    .toEvent()
}
