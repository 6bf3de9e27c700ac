/*
 * Builds a SumBetRequest for one session from the stake, event, odds choice and strategy, plus the
 * coupon API's retry and token settings.
 */
package api.impl

import api.request.SumBetRequest
import com.welteza.app.model.StrategyOfChangedCoefficient

@Suppress("LocalVariableName")
internal class PlaceBetLambda(
  private val eventId: String,
  private val amount: Int?,
  private val acceptOdds: Boolean,
  private val strategyOfChangedCoefficient: StrategyOfChangedCoefficient,
  private val couponApi: CouponApiImpl,
  private val multiBet: Boolean,
): (String) -> SumBetRequest {
  /**
   * The first argument is always 2. acceptOdds true sends 0 and false sends 1, multiBet sends 2
   * rather than 1, and the last argument is always null.
   */
  override fun invoke(session: String): SumBetRequest = SumBetRequest(
    2,
    if (!acceptOdds) 1 else 0,
    strategyOfChangedCoefficient.id,
    couponApi.retryCount,
    couponApi.retryLimit,
    if (multiBet) 2 else 1,
    amount,
    eventId,
    session,
    couponApi.clientToken,
    null
  )
}
