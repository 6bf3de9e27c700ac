/*
 * Switches the coupon state's coefficient-change flag on, returning true only if it was off
 * before.
 */
package coupon

class AllowCoefficientChangeLambda(private val viewModel: CouponViewModel) : Function0<Boolean> {
	override fun invoke(): Boolean {
		return with(viewModel.couponState) {
			if (isCoefficientChangeAllowed) {
				false
			} else {
				isCoefficientChangeAllowed = true
				true
			}
		}
	}
}
