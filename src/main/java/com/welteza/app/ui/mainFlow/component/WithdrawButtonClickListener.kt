/*
 * Debounces withdraw-button clicks with a delay guard and, for a present user, picks one of three
 * routes: a pending withdrawal command, the withdraw nav entry, or the first user-edit step.
 */
package com.welteza.app.ui.mainFlow.component

import android.os.SystemClock
import android.view.View
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.navCmd.UserEditStep0NavCmd
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WithdrawButtonClickListener(private val activity: BurgerMenuActivity, private val delay: Long = 750L):
    View.OnClickListener,
    KoinComponent {

    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < delay) return
        lastTimeClicked = SystemClock.elapsedRealtime()

        olimpAppEnvironment.user()?.let { user ->
            val navCmdPopNavEntry = user.userActionsBundle.problemWithdrawalNavCmd
            if (navCmdPopNavEntry == null) {
                // Without a pending command, only an approved account reaches the withdraw screen;
                // an unapproved one is sent to UserEditStep0NavCmd instead.
                if (user.accountApproved) {
                    activity.pendingNavEntry(R.id.nav_withdraw)
                } else {
                    activity.closeDrawer()
                    UserEditStep0NavCmd().executeWithActivity(activity.selfActivity)
                }
            } else {
                // A pending withdrawal command takes precedence over the approval check.
                activity.closeDrawer()
                navCmdPopNavEntry.executeWithActivity(activity.selfActivity)
            }
        }
    }
}
