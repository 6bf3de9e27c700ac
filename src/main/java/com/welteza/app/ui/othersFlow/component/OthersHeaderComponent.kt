/*
 * Runs the header of the others screen. It finds its views once from the root view and wires each
 * button either to a navigation command run with the activity or to the fragment's balance
 * refresh. After that, the caller updates it through the public methods. userLogged and
 * userNotLogged swap which of the two groups is visible, and only userLogged writes the balance
 * and bonus text. updateIsRefreshing keeps at most one endless spin animator in
 * currentRefreshBalanceAnim: it starts one on true and stops it on false.
 */
package com.welteza.app.ui.othersFlow.component

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.widget.TextView

import com.welteza.app.R
import com.welteza.app.model.BetBalance
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.MessagesWithCount
import com.welteza.app.model.User
import com.welteza.app.model.forScreens.authFlow.LoginNavCmd
import com.welteza.app.model.forScreens.authFlow.RegisterNavCmd
import com.welteza.app.model.forScreens.mainFlow.BalanceNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import com.welteza.app.ui.othersFlow.OthersFragment
import com.welteza.app.uiCore.widget.NavHeaderButton
import com.welteza.app.util.bindRotation
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.formatMoney
import com.welteza.app.util.setDebounceOnClickListener

class OthersHeaderComponent(
    rootView: View,
    private val activity: Activity,
    private val fragment: OthersFragment,
) {

    /**
     * Each lookup is assigned to a non-null type, so building the component throws if any of these
     * ids is absent under rootView.
     */
    private val depositButton: View = rootView.findViewById(R.id.deposit_button)
    private val withdrawButton: View = rootView.findViewById(R.id.withdraw_button)
    private val balanceButton: NavHeaderButton = rootView.findViewById(R.id.balance_button)
    private val refreshBalanceButton: View = rootView.findViewById(R.id.balance_refresh_button)
    private val refreshBalanceIndicator: View = rootView.findViewById(R.id.refresh_balance_indicator)
    private val loginButton: View = rootView.findViewById(R.id.login_button)
    private val registerButton: View = rootView.findViewById(R.id.register_button)
    private val balanceTextView: TextView = rootView.findViewById(R.id.balance_value)
    private val bonusTextView: TextView = rootView.findViewById(R.id.bonus_value)
    private val loggedGroup: View = rootView.findViewById(R.id.logged_group)
    private val notLoggedGroup: View = rootView.findViewById(R.id.not_logged_group)

    /**
     * Null means no spin is running. Checking it stops repeated true calls from stacking several
     * animators on one view.
     */
    private var currentRefreshBalanceAnim: ValueAnimator? = null

    init {
        loginButton.setDebounceOnClickListener { LoginNavCmd().executeWithActivity(activity) }
        registerButton.setDebounceOnClickListener { RegisterNavCmd(null, null).executeWithActivity(activity) }
        depositButton.setDebounceOnClickListener { DepositPaymentsNavCmd().executeWithActivity(activity) }
        withdrawButton.setDebounceOnClickListener { WithdrawalPaymentsNavCmd().executeWithActivity(activity) }
        balanceButton.setDebounceOnClickListener { BalanceNavCmd(fromBackStack = false).executeWithActivity(activity) }
        // This click only asks the fragment to refresh. The spinner here moves only when
        // updateIsRefreshing is later called.
        refreshBalanceButton.setDebounceOnClickListener { fragment.refreshBalance() }
    }

    /**
     * Null data hides the badge. Otherwise any non-zero unread count shows it: 3 shows it, 0 hides
     * it.
     */
    fun newMessagesWithCount(data: MessagesWithCount?) {
        if (data == null) {
            balanceButton.setVisibleBadgeMini(false)
        } else {
            val balanceHasMessage = data.messagesCount.notReadCount != 0
            balanceButton.setVisibleBadgeMini(balanceHasMessage)
        }
    }

    /**
     * Balance text is the formatted amount, a space, then the currency symbol. The bonus text is
     * the formatted bonus sum.
     */
    fun userLogged(user: User) {
        bindVisibility(loggedGroup, true)
        bindVisibility(notLoggedGroup, false)
        updateBalanceText(
            currency = user.currency(),
            balance = user.betBalance,
            bonusBalance = user.bonusesSum()
        )
    }

    /**
     * Text is not cleared, so the last balance stays in the hidden group. The animator in
     * currentRefreshBalanceAnim is not touched here and stops only through
     * updateIsRefreshing(false).
     */
    fun userNotLogged() {
        bindVisibility(loggedGroup, false)
        bindVisibility(notLoggedGroup, true)
        refreshBalanceIndicator.clearAnimation()
    }

    /**
     * The bonus arrives already as a String and goes straight to formatMoney, while the main
     * balance comes from balance.value.
     */
    private fun updateBalanceText(currency: BetCurrency, balance: BetBalance, bonusBalance: String) {
        bindText(bonusTextView, formatMoney(bonusBalance))
        bindText(balanceTextView, "${formatMoney(balance.value)} ${currency.symbol}")
    }

    /**
     * Calls that repeat the current state do nothing: true while spinning keeps the running
     * animator, and false with none running skips the stop.
     */
    fun updateIsRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            if (currentRefreshBalanceAnim == null) {
                // Progress goes from 0 to 1 over each 1000 ms turn and repeats forever. Each frame
                // maps it to 0 to -360 degrees, so progress 0.25 gives -90.
                currentRefreshBalanceAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = REFRESH_BALANCE_MIN_DURATION
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        val progress = it.animatedValue as Float
                        val rotation = progress * -360f
                        bindRotation(refreshBalanceIndicator, rotation)
                    }
                    start()
                }
            }
        } else {
            currentRefreshBalanceAnim?.let {
                // Finishes the current turn instead of snapping back. At 2300 ms of play time,
                // 2300 % 1000 = 300, so the last turn to -360 runs for the remaining 700 ms. The
                // play time is read before cancel, which resets it.
                val leftDuration = REFRESH_BALANCE_MIN_DURATION - it.currentPlayTime % REFRESH_BALANCE_MIN_DURATION
                // The field is cleared before cancel, so a later true call builds a fresh animator
                // instead of finding a cancelled one.
                currentRefreshBalanceAnim = null
                it.cancel()

                // The leftover time is always in the range 1 to 1000 ms. At exactly 2000 ms of
                // play time it is 1000, a full extra turn.
                bindRotation(refreshBalanceIndicator, -360f, true, leftDuration)
            }
        }
    }

    companion object {
        /**
         * One full turn of the spinner, and also the longest the closing turn can take.
         */
        private const val REFRESH_BALANCE_MIN_DURATION = 1000L
    }
}
