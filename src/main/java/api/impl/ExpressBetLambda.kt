/*
 * Builds a SumCoefsBetRequest for a session from the bet's fixed parameters and the coupon API's
 * shared retry and token settings.
 */
package api.impl

import api.request.SumCoefsBetRequest
import com.welteza.app.model.StrategyOfChangedCoefficient

internal class ExpressBetLambda(
  private val selectionId: String,
  private val stake: Int?,
  private val oddsFormat: Int,
  private val strategyOfChangedCoefficient: StrategyOfChangedCoefficient,
  private val couponApi: CouponApiImpl,
  private val betTypeCode: String,
  private val eventCode: String,
  private val isLive: Boolean,
  private val isCombo: Boolean,
) : (String) -> SumCoefsBetRequest {
  override fun invoke(session: String): SumCoefsBetRequest {
    // The item list is not cached. It is formatted from the bet type, event code and live flag on
    // every invoke.
    val items = couponApi.formatItemList(betTypeCode, eventCode, isLive)
    // The fifth argument is 2 for a combo bet and 1 otherwise.
    return SumCoefsBetRequest(
      oddsFormat,
      strategyOfChangedCoefficient.id,
      couponApi.retryCount,
      couponApi.retryLimit,
      if (isCombo) 2 else 1,
      stake,
      selectionId,
      session,
      items,
      couponApi.clientToken
    )
  }
}
