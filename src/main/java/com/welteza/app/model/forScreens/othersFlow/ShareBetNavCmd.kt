package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.SharingBet
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.fenriNorFlow.ShareHistoryActivity

/**
 * Being a data class, two commands with equal labels and equal bets compare equal.
 */
data class ShareBetNavCmd(
    override val uniqueLabel: String = "Share bet",
    private val sharingBet: SharingBet
) : NavCmd {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // With no activity nothing is opened and false is returned.
        activity ?: return false

        // Opens a separate activity rather than a navigation destination.
        ShareHistoryActivity.start(sharingBet, activity)

        return true
    }
}
