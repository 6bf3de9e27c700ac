/*
 * Switches the coupon type; a real change also turns coefficient changes off and returns true,
 * while the same type returns false.
 */
package coupon

import com.welteza.app.model.CouponType

class SetCouponTypeLambda(
	private val viewModel: CouponViewModel,
	private val couponType: CouponType,
) : Function0<Boolean> {

	override fun invoke(): Boolean {
		val couponState = viewModel.couponState
		return if (couponState.couponType != couponType) {
			couponState.couponType = couponType
			couponState.isCoefficientChangeAllowed = false
			true
		} else {
			false
		}
	}
}
