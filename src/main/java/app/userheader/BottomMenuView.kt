/*
 * Binds the balance header layout. It looks up its child views once and wires each button to a
 * listener that gets this object, from which the listener reads the screen, the lazily resolved
 * event reporter and a lazily built navigation command to hand to the listener passed in. setUser
 * shows or clears the balances. setRefreshing keeps at most one animator spinning the refresh
 * indicator, and stopping lets the indicator finish its turn.
 */
package app.userheader

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.User
import com.welteza.app.model.getUiBalance
import com.welteza.app.model.getUiBonusBalance
import org.koin.core.component.KoinComponent
import app.common.util.ViewUtils
import app.common.util.setOnClickAction

internal class BottomMenuView(
    val screen: Screen,
    private val rootView: ConstraintLayout,
    eventListener: BottomMenuViewListener
) : KoinComponent {

    interface BottomMenuViewListener : NavCmdEvents {
        fun refreshBalance()
    }

    private val refreshIndicator =
        rootView.findViewById<View>(R.id.refresh_balance_indicator)
    private val balanceValue = rootView.findViewById<TextView>(R.id.balance_value)
    private val bonusValue = rootView.findViewById<TextView>(R.id.bonus_value)
    internal val notificationBadge =
        rootView.findViewById<View>(R.id.notification_badge)
    /**
     * The analytics listener is resolved from Koin on first use, and SYNCHRONIZED makes sure it is
     * created only once even if two threads ask together.
     */
    val koinLazy = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = KoinAppReportResolver(this)
    )
    private var animator: ValueAnimator? = null
    val eventListener = eventListener
    /**
     * Each navigation command is built on the first tap of its button and then reused for later
     * taps.
     */
    val profileNavCmd = lazy(ProfileNavCmdFactory)
    val notificationsNavCmd = lazy(NotificationsNavCmdFactory)
    val depositNavCmd = lazy(DepositPaymentsNavCmdFactory)
    val withdrawalNavCmd = lazy(WithdrawalPaymentsNavCmdProvider)

    init {
        val depositButton = rootView.findViewById<View>(R.id.deposit_button)
        val withdrawButton = rootView.findViewById<View>(R.id.withdraw_button)
        val refreshButton = rootView.findViewById<View>(R.id.balance_refresh_button)
        val notificationsButton = rootView.findViewById<View>(R.id.notifications_button)
        rootView.findViewById<View>(R.id.balance_button).setOnClickAction(ProfileClickListener(this))
        depositButton.setOnClickAction(DepositClickListener(this))
        withdrawButton.setOnClickAction(WithdrawalClickListener(this))
        refreshButton.setOnClickAction(RefreshBalanceClickListener(this))
        notificationsButton.setOnClickAction(NotificationsClickListener(this))
    }

    /**
     * A null user hides the whole layout and clears both texts. Otherwise the layout is shown and
     * both balances are formatted with the hidden flag.
     */
    fun setUser(user: User?, isBalanceHidden: Boolean) {
        if (user == null) {
            ViewUtils.setVisible(rootView, false)
            ViewUtils.setText(bonusValue, null)
            ViewUtils.setText(balanceValue, null)
        } else {
            ViewUtils.setVisible(rootView, true)
            ViewUtils.setText(bonusValue, user.getUiBonusBalance(isBalanceHidden))
            ViewUtils.setText(balanceValue, user.getUiBalance(isBalanceHidden))
        }
    }

    fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            // Calling again with true while an animation runs does nothing, so only one animator
            // ever drives the indicator.
            if (animator == null) {
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 1000L
                // -1 is ValueAnimator.INFINITE, so the 0 to 1 value repeats every 1000 ms. At a
                // value of 0.25 the indicator sits at -90 degrees, so it turns counter-clockwise.
                animator.repeatCount = -1
                animator.addUpdateListener {
                    refreshIndicator?.rotation = -360.0f * (it.animatedValue as Float)
                }
                animator.start()
                this.animator = animator
            }
        } else {
            // Stopping when nothing is spinning does nothing.
            val animator = animator ?: return
            // Let the indicator finish its current turn; read before cancel, which resets the play time
            val remaining = 1000L - animator.currentPlayTime % 1000L
            animator.cancel()
            this.animator = null
            ViewUtils.animateRotation(refreshIndicator, -360.0f, remaining)
        }
    }
}
