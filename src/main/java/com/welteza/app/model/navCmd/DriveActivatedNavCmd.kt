/*
 * Shows DriveActivatedDialog from either an activity or a fragment, as a singleton command that
 * keeps no state. Both entry points turn their host into a FragmentManager and pass it to
 * concreteExecute, whose Boolean result tells the caller whether the dialog was shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.common.util.ActivityFragmentManagerHelper
import app.common.util.ActivityFragmentManagerHelper as FragmentManagerHelper

import app.ui.driveFlow.DriveActivatedDialog

object DriveActivatedNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Dialog. Drive. Activated"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = ActivityFragmentManagerHelper.getFragmentManager(activity)
        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The fragment path asks the helper for a child manager, while the activity path asks for
        // the activity's own manager.
        val fragmentManager = FragmentManagerHelper.getChildFragmentManager(fragment)
        return concreteExecute(fragmentManager)
    }

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        // A null manager returns false and shows nothing.
        return if (fragmentManager == null) {
            false
        } else {
            DriveActivatedDialog()
                .show(
                    fragmentManager,
                    DriveActivatedDialog::class.java.simpleName
                )
            true
        }
    }
}
