/*
 * Callback that sets the bet amount text to the current stake plus the game settings' default
 * total balance, written as a plain decimal string.
 */
package app.coupon3

import app.common.util.toPlainDecimal

class ViewModelBalanceProvider(
    private val viewModel: CouponViewModel
) : () -> Boolean {

    override fun invoke(): Boolean {
        val betState = viewModel.betState
        val possibleWin = betState.getStakeAmount().add(betState
            .gameSettings
            .getTotalBalanceDefault()
        )

        return betState.updateAmountText(possibleWin.toPlainDecimal())
    }
}
