/*
 * Builds the error dialog command that FastBetViewModel shows when a fast bet exceeds the cash
 * balance outside fullscreen video. Both buttons are visible: the primary one dispatches a
 * deposit-payments command and the secondary one closes.
 */
package app.repository.impl

import actions.ActionDispatcher
import actions.ErrorDialogParams
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper

/**
 * FastBetViewModel invokes this once, lazily, and reuses that single command for every later
 * insufficient-funds navigation.
 */
object FastBetBalanceErrorDialogProvider : () -> Any {

    /**
     * Overrides the () -> Any contract with a narrower return type. Each call builds a new command
     * whose positive button opens deposit payments.
     */
    override fun invoke(): ErrorDialogNavCmd

    = ErrorDialogNavCmd(errorViewState =
        ErrorDialogParams(
            title = R.string.fast_bet_balance_error_title.toTextWrapper(),
            message =
                R.string.fast_bet_balance_error_message.toTextWrapper(),
            primaryButtonText = R.string.deposit.toTextWrapper(),
            primaryAction = ActionDispatcher.create(DepositPaymentsNavCmd()),
            secondaryButtonText = R.string.close.toTextWrapper(),
            animationAttr = R.attr.lottieWalletWithCoins,
            isPrimaryButtonVisible = true,
            isSecondaryButtonVisible = true,
        )
    )
}
