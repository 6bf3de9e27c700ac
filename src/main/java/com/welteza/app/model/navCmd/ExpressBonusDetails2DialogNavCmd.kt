/*
 * A single stateless object that shows ExpressBonusDetailsDialog2, using the activity's fragment
 * manager or the fragment's child fragment manager, and reports whether it could be shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.bonusdetails.ExpressBonusDetailsDialog2
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager

object ExpressBonusDetails2DialogNavCmd : AbstractNavCmd() {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Dialog. Express bonus details 2"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        ExpressBonusDetailsDialog2.show(
            fragmentManager
        )
        return true
    }

    /**
     * A null fragment manager skips let, and the elvis operator returns false. A non-null manager
     * shows the dialog, and true is returned.
     */
    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>,
    ): Boolean = activity.getFragmentManager()?.let(::concreteExecute) ?: false

    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>,
    ): Boolean = fragment.getChildFragmentManager()?.let(::concreteExecute) ?: false
}
