/*
 * Shows the dialog for an UNKNOWN identification status from either an activity or a fragment.
 * Both entry points need a fragment manager and then hand off to one shared helper.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.identificationFlow.unknown.IdentificationUnknownDialog
import com.welteza.app.util.fragmentManager

class IdentificationUnknownDialogNavCmd(
    override val uniqueLabel: String = "Identification status \"UNKNOWN\" (dialog)"
) : NavCmd {

    override val zone get() = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // A null activity, or one that yields no fragment manager, gives false; otherwise the
        // dialog is shown and true is returned.
        return activity.fragmentManager()?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.fragmentManager()?.let { concreteExecute(it) } ?: false
    }

    /**
     * Reports success as soon as the show call returns, without waiting for the dialog.
     */
    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        IdentificationUnknownDialog.show(fragmentManager)
        return true
    }
}
