package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.drive.Bet
import com.welteza.app.model.Screen
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

/**
 * The bet, source screen and flag are fixed when the command is built, so args are not read.
 */
class ShareBetNavCmd(
    private val placedBet: Bet,
    private val fromScreen: Screen,
    private val hideOrdinar: Boolean,
) : AbstractNavCmd() {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Share bet screen"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false
        FenriNorActivity.showScreen(activity, placedBet, fromScreen, hideOrdinar)
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // Uses the host activity. A null or detached fragment gives a null activity, and so false.
        return executeWithActivity(fragment?.activity, args)
    }
}
