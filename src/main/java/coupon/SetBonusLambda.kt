/*
 * Selects the given bonus on the strategy, returning true only when it is not equal to the current
 * one.
 */
package coupon

import com.welteza.app.model.Bonus

class SetBonusLambda(
	private val viewModel: CouponViewModel,
	private val bonus: Bonus,
) : Function0<Boolean> {

	override fun invoke(): Boolean {
		val strategy = viewModel.couponState.couponStrategy
		return if (strategy.selectedBonus != bonus) {
			strategy.selectedBonus = bonus
			true
		} else {
			false
		}
	}
}
