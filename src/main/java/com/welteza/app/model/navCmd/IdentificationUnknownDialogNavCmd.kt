/*
 * A singleton command that shows the identification "UNKNOWN" dialog from either an activity or a
 * fragment. Both entry points resolve a FragmentManager and hand it to concreteExecute, whose
 * Boolean reports whether the dialog was shown; args are ignored.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import identification.unknown.IdentificationUnknownDialog

import app.common.util.ActivityFragmentManagerHelper
import app.common.util.getChildFragmentManager

object IdentificationUnknownDialogNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Dialog. Identification status \"UNKNOWN\""

    override val emergencyKey: String
        get() = "identification"

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        // The dialog object is built first, but a null manager makes the Elvis return false before
        // show is called, so nothing is attached.
        IdentificationUnknownDialog().show(
            fragmentManager ?: return false,
            "IdentificationUnknownDialog"
        )

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(ActivityFragmentManagerHelper.getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildFragmentManager())
    }
}
