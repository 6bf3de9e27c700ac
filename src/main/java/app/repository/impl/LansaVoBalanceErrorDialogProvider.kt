package app.repository.impl

import app.dialog.ActionDispatcher
import app.dialog.ErrorDialogParams
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper

object LansaVoBalanceErrorDialogProvider : () -> Any {

    /**
     * Overrides the () -> Any contract with a narrower return type. Each call builds a new command
     * whose positive button opens deposit payments.
     */
    override fun invoke(): ErrorDialogNavCmd

    = ErrorDialogNavCmd(params =
        ErrorDialogParams(
            titleTextWrapper = R.string.fast_bet_balance_error_title.toTextWrapper(),
            messageTextWrapper =
                R.string.fast_bet_balance_error_message.toTextWrapper(),
            positiveBtnActionTextWrapper = R.string.deposit.toTextWrapper(),
            positiveBtnAction = ActionDispatcher.create(DepositPaymentsNavCmd()),
            negativeBtnActionTextWrapper = R.string.close.toTextWrapper(),
            lottieRes = R.attr.lottieWalletWithCoins,
            cancelable = true,
            useWebLottie = true,
        )
    )
}
