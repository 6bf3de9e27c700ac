/*
 * Sets the chosen system bet item, returning true only when it is not equal to the current item.
 */
package coupon

import com.welteza.app.model.SystemBet

class SetSelectedVariantLambda(
	strategy: AbstractBetStrategy,
	private val item: SystemBet.Item,
) : Function0<Boolean> {

	private val state: AbstractBetStrategy = strategy

	override fun invoke(): Boolean {
		// Throws ClassCastException unless the strategy is a SystemWinningsCalculator.
		val systemCouponState = state as SystemWinningsCalculator
		return if (systemCouponState.systemItem != item) {
			systemCouponState.systemItem = item
			true
		} else {
			false
		}
	}
}
