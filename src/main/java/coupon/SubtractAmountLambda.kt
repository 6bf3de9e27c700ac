package coupon

import app.common.util.toPlainDecimal

class SubtractAmountLambda(private val viewModel: CouponViewModel) : Function0<Boolean> {

	override fun invoke(): Boolean {
		val couponState = viewModel.couponState
		val strategy = couponState.couponStrategy
		// The new amount is the current amount minus the minus step, written back as
		// plain decimal text.
		val newAmount = strategy.getAmount(
			couponState.user,
			couponState.coupon
		).subtract(couponState.gameSettings.getTotalBalance())
		return strategy.updateAmountText(newAmount.toPlainDecimal())
	}
}
