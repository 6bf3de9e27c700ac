package coupon

import app.common.util.toPlainDecimal

class SubtractAmountLambda(private val viewModel: CouponViewModel) : Function0<Any?> {

	override fun invoke(): Any? {
		val couponState = viewModel.couponState
		val strategy = couponState.couponStrategy
		// The new amount is the current amount minus the coupon's total bonus, written back as
		// plain decimal text.
		val newAmount = strategy.getAmount(
			couponState.user,
			couponState.couponWrapper
		).subtract(couponState.coupon.totalBonus())
		return strategy.updateAmountText(newAmount.toPlainDecimal())
	}
}
