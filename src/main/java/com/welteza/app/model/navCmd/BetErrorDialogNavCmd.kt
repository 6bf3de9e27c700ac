/*
 * Shows BetErrorDialog through an activity's fragment manager or a fragment's child manager, and
 * reports whether it was shown. Both entry points get a manager from a helper and hand it to
 * concreteExecute. They return false when the helper yields null.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import fennoZo.BetErrorDialog

/**
 * Shows the sheet that tells a bet was not accepted.
 */
object BetErrorDialogNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH
    override val uniqueLabel: String = "Dialog. Bet error"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return getFragmentManager(activity)?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.getChildFragmentManager()?.let { concreteExecute(it) } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        // The tag is a fixed string, so each show call registers the dialog under the same tag.
        BetErrorDialog().show(fragmentManager, "FennoZo")
        return true
    }
}
