/*
 * Drives the drawer header. For guests it shows login and registration entry points. For a
 * logged-in user it shows balance and bonus values, deposit, withdraw and balance buttons, an
 * unread message badge and a balance refresh spinner. Views are looked up once from the optional
 * root view at construction, so every view field may be null and each use goes through safe calls
 * or the bind helpers. Clicks are passed to the activity, either as pending navigation entries or
 * as a balance refresh. The activity reports state back through userLogged or userNotLogged,
 * updateIsRefreshing, newMessagesWithCount and setSelectedItem.
 */
package com.welteza.app.ui.mainFlow.component

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.BetBalance
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.MessagesWithCount
import com.welteza.app.model.User
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.uiCore.widget.NavHeaderButton
import com.welteza.app.util.bindRotation
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.formatMoney
import com.welteza.app.util.setDebounceOnClickListener

class BurgerMenuHeaderComponent(
    private val activity: BurgerMenuActivity,
    rootView: View?,
) {
    /**
     * Non-null only while the refresh spinner runs; checking it stops repeated
     * updateIsRefreshing(true) calls from starting a second animator.
     */
    private var currentRefreshBalanceAnim: ValueAnimator? = null
    private var user: User? = null

    private val depositButton: View? = rootView?.findViewById(R.id.deposit_button)
    private val withdrawButton: View? = rootView?.findViewById(R.id.withdraw_button)
    private val balanceButton: NavHeaderButton? = rootView?.findViewById(R.id.balance_button)
    private val refreshBalanceButton: View? = rootView?.findViewById(R.id.balance_refresh_button)
    private val refreshBalanceIndicator: View? = rootView?.findViewById(R.id.refresh_balance_indicator)
    private val loginButton: View? = rootView?.findViewById(R.id.login_button)
    private val registerButton: View? = rootView?.findViewById(R.id.register_button)
    private val balanceTextView: TextView? = rootView?.findViewById(R.id.balance_value)
    private val bonusTextView: TextView? = rootView?.findViewById(R.id.bonus_value)
    private val loggedGroup: View? = rootView?.findViewById(R.id.logged_group)
    private val notLoggedGroup: View? = rootView?.findViewById(R.id.not_logged_group)

    init {
        // Login, register and balance clicks become pending navigation entries keyed by their menu
        // ids; deposit and withdraw use their own listener classes instead of the debounce helper.
        loginButton?.setDebounceOnClickListener {
            activity.pendingNavEntry(R.id.nav_login)
        }
        registerButton?.setDebounceOnClickListener {
            activity.pendingNavEntry(R.id.nav_register)
        }
        refreshBalanceButton?.setDebounceOnClickListener {
            activity.refreshBalance()
        }
        balanceButton?.setDebounceOnClickListener {
            activity.pendingNavEntry(R.id.nav_balance)
        }
        depositButton?.setOnClickListener(DepositButtonClickListener(activity))
        withdrawButton?.setOnClickListener(WithdrawButtonClickListener(activity))
    }

    fun newMessagesWithCount(data: MessagesWithCount) {
        // The mini badge is shown for any non-zero unread count.
        balanceButton?.setVisibleBadgeMini(data.messagesCount.notReadCount != 0)
    }

    fun userLogged(user: User) {
        this.user = user
        // The logged and not-logged groups are always switched as a pair, so exactly one of them
        // is visible after either call.
        loggedGroup.bindVisibility(true)
        notLoggedGroup.bindVisibility(false)

        updateBalanceText(user.currency(), user.betBalance, user.bonusesSum())
    }

    fun userNotLogged() {
        user = null
        loggedGroup.bindVisibility(false)
        notLoggedGroup.bindVisibility(true)
    }

    private fun updateBalanceText(
        currency: BetCurrency,
        balance: BetBalance,
        bonusBalance: String
    ) {
        // The bonus is shown as a formatted amount only, while the main balance gets the currency
        // symbol appended after a space.
        bonusTextView.bindText(formatMoney(bonusBalance))
        balanceTextView.bindText("${formatMoney(balance.value)} ${currency.symbol}")
    }

    fun updateIsRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            if (currentRefreshBalanceAnim == null) {
                // Each cycle lasts REFRESH_BALANCE_MIN_DURATION and repeats forever; the rotation
                // is value times -360, so the indicator turns from 0 to -360 degrees once per
                // second.
                val anim = ValueAnimator.ofFloat(0f, 1f)
                anim.duration = REFRESH_BALANCE_MIN_DURATION
                anim.repeatCount = ValueAnimator.INFINITE

                anim.addUpdateListener {
                    val value = it.animatedValue as Float
                    bindRotation(refreshBalanceIndicator, value * -360f)
                }

                anim.start()
                currentRefreshBalanceAnim = anim
            }
        } else {
            currentRefreshBalanceAnim?.let { anim ->
                val playTime = anim.currentPlayTime
                anim.cancel()
                currentRefreshBalanceAnim = null

                // finish the current turn instead of snapping back
                bindRotation(
                    refreshBalanceIndicator,
                    angle = -360f,
                    animate = true,
                    duration = REFRESH_BALANCE_MIN_DURATION - playTime % REFRESH_BALANCE_MIN_DURATION
                )
            }
        }

    }

    fun setSelectedItem(id: Int) {
        // Maps the menu id to at most one selected header button; any other id clears all three.
        when (id) {
            R.id.nav_deposit -> applySelected(depositSelected = true, withdrawSelected = false, balanceSelected = false)
            R.id.nav_withdraw -> applySelected(depositSelected = false, withdrawSelected = true, balanceSelected = false)
            R.id.nav_balance -> applySelected(depositSelected = false, withdrawSelected = false, balanceSelected = true)
            else -> notingSelected()
        }
    }

    fun notingSelected() {
        applySelected(depositSelected = false, withdrawSelected = false, balanceSelected = false)
    }

    private fun applySelected(
        depositSelected: Boolean,
        withdrawSelected: Boolean,
        balanceSelected: Boolean
    ) {
        depositButton?.isSelected = depositSelected
        withdrawButton?.isSelected = withdrawSelected
        balanceButton?.isSelected = balanceSelected
    }

    companion object {
        /**
         * Length in milliseconds of one spinner turn, also used to work out how long the final
         * partial turn takes when refreshing stops.
         */
        private const val REFRESH_BALANCE_MIN_DURATION = 1000L

    }
}
