package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.util.ActivityFragmentManagerHelper
import app.drive.Bet
import app.mivitec.BetSuccessDialogFragment

/**
 * Shows the placed-bet dialog (BetSuccessDialogFragment) with the bet and whether it may be shared.
 * It goes to the activity's manager, so it stays open when the coupon sheet that placed the bet
 * is dismissed. Returns false when no FragmentManager can be obtained.
 */
class BetSuccessDialogNavCmd(
    private val canShare: Boolean,
    private val placedBet: Bet,
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String
        get() = "Dialog. Bet placed"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = ActivityFragmentManagerHelper.getFragmentManager(activity) ?: return false
        val dialog = BetSuccessDialogFragment()
        dialog.arguments = Bundle().apply {
            putBoolean("can_share", canShare)
            putSerializable("placed_bet", placedBet)
        }
        dialog.show(fragmentManager, BetSuccessDialogFragment::class.java.name)
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
