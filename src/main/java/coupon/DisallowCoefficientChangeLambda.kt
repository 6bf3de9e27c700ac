/*
 * Switches the coupon state's coefficient-change flag off, returning true only if it was on
 * before.
 */
package coupon

class DisallowCoefficientChangeLambda(private val viewModel: CouponViewModel) : Function0<Boolean> {
	override fun invoke(): Boolean {
		return with(viewModel.couponState) {
			if (isCoefficientChangeAllowed) {
				isCoefficientChangeAllowed = false
				true
			} else {
				false
			}
		}
	}
}
