package coupon

import app.common.util.toPlainDecimal

class AddAmountLambda(private val viewModel: CouponViewModel) : Function0<Any?> {

	override fun invoke(): Any? {
		val couponState = viewModel.couponState
		val strategy = couponState.couponStrategy
		// The new amount is the current amount plus the coupon's total win, written back as plain
		// decimal text.
		val newAmount = strategy.getAmount(
			couponState.user,
			couponState.couponWrapper
		).add(couponState.coupon.totalWin())
		return strategy.updateAmountText(newAmount.toPlainDecimal())
	}
}
