package api.impl

import api.request.SumBetRequest
import app.drive.PlaceBetResult
import app.mapping.toEvent

@Suppress("LocalVariableName")
internal class PlaceExpressBetCoroutine(private val api: CouponApiImpl) {
  /**
   * Sends the express bet with the token and converts the response to a PlaceBetResult.
   */
  suspend operator fun invoke(request: SumBetRequest, token: String): PlaceBetResult = api.couponApi
    .placeExpressBet(request, token)
    .toEvent()
}
