/*
 * Clears the strategy's selected bonus, returning true only if a bonus was set beforehand.
 */
package coupon

class ClearBonusLambda(private val viewModel: CouponViewModel) : Function0<Boolean> {

	override fun invoke(): Boolean {
		val strategy = viewModel.couponState.couponStrategy
		return if (strategy.selectedBonus != null) {
			strategy.selectedBonus = null
			true
		} else {
			false
		}
	}
}
