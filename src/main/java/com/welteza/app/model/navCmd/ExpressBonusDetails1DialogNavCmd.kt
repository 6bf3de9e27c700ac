/*
 * A single shared object that shows the first express bonus details dialog, using the activity's
 * fragment manager or the fragment's child fragment manager. It holds no state, so every caller
 * uses the same instance.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.bonusdetails.ExpressBonusDetailsDialog
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager

object ExpressBonusDetails1DialogNavCmd : AbstractNavCmd() {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Dialog. Express bonus details 1"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        ExpressBonusDetailsDialog.show(
            fragmentManager
        )
        return true
    }

    /**
     * Returns false without showing anything when no fragment manager is obtained. Otherwise
     * concreteExecute shows the dialog and the result is true.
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
