package app.coupon3

import app.common.util.toAmountText

class RemainderAmountAction(
    private val viewModel: CouponViewModel
) : () -> Boolean {

    override fun invoke(): Boolean {
        val betState = viewModel.betState
        // Example: a balance of 1000 with reservedAmount 200 sets the amount text to 800.
        val remainder = betState.balance().subtract(betState.amountConfig.reservedAmount())
        return betState.setAmountText(remainder.toAmountText())
    }
}
