package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ellabex.BetRadarIdDialogFragment
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager

/**
 * Stateless object. It shows the dialog through the activity's fragment manager or the fragment's
 * child manager.
 */
object EnterBetRadarIdDialogNavCmd : AbstractNavCmd() {
    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        // A missing manager returns false without showing anything.
        return if (fragmentManager == null) {
            false
        } else {
            BetRadarIdDialogFragment.show(fragmentManager)
            true
        }
    }

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>,
    ): Boolean = concreteExecute(activity.getFragmentManager())

    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>,
    ): Boolean = concreteExecute(fragment.getChildFragmentManager())

    override val uniqueLabel: String
        get() = "Dialog. Enter ellaBex"

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH
}
