package app.coupon3

import app.common.util.toAmountText

class RemainderAmountAction(
    private val viewModel: CouponViewModel
) : () -> Boolean {

    override fun invoke(): Boolean {
        val betState = viewModel.betState
        // Example: a stake of 1000 with a minus step of 200 sets the amount text to 800.
        val remainder = betState.getStakeAmount().subtract(betState.gameSettings.getTotalBalance())
        return betState.updateAmountText(remainder.toAmountText())
    }
}
