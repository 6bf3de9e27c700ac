/*
 * Shows the identification-failed dialog, with no arguments, over an activity or a fragment. Both
 * entry points resolve a FragmentManager and hand it to concreteExecute. The fragment case uses
 * the fragment's child manager. Both return false only when no manager is found.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import app.ixdaria.IdentificationFailedDialog

object IdentificationFailedDialogNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    /**
     * The escaped quotes put FAILED in quotation marks in the label.
     */
    override val uniqueLabel: String = "Dialog. Identification status \"FAILED\""

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return getFragmentManager(activity)?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.getChildFragmentManager()?.let { concreteExecute(it) } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        // The tag is the fixed string IxdaRiaDialog, not the class name, so renaming the dialog
        // class leaves the tag unchanged.
        IdentificationFailedDialog()
            .show(fragmentManager, "IxdaRiaDialog")
        return true
    }

    /**
     * Same key as IdentNavCmd and the form, sent and selfie commands.
     */
    override val emergencyKey: String get() {
        return "identification"
    }
}
