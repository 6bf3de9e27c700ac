/*
 * Debounces deposit-button clicks and, when a user is present, either queues the deposit nav entry
 * on the activity or closes the drawer and runs the user's pending deposit command.
 */
package com.welteza.app.ui.mainFlow.component

import android.os.SystemClock
import android.view.View
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DepositButtonClickListener(private val activity: BurgerMenuActivity, private val delay: Long = 750L):
    View.OnClickListener,
    KoinComponent {

    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View?) {
        // Clicks within delay of the last accepted one are dropped: with 750 ms, a click 500 ms
        // later returns here, and the initial 0 lets the first click through.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < delay) return
        lastTimeClicked = SystemClock.elapsedRealtime()

        olimpAppEnvironment.user()?.let { user ->

            val navCmdPopNavEntry = user.userActionsBundle.problemDepositNavCmd
            if (navCmdPopNavEntry == null) {
                activity.pendingNavEntry(R.id.nav_deposit)
            } else {
                activity.closeDrawer()
                navCmdPopNavEntry.executeWithActivity(activity.selfActivity)
            }
        }
    }
}
