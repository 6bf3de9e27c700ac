/*
 * Singleton command that opens the time filter dialog from an activity or a fragment. Each entry
 * point looks up a FragmentManager, through ActivityFragmentManagerHelper for an activity or the
 * child manager for a fragment. It passes that manager, which may be null, to concreteExecute,
 * which does the null check itself.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.getChildFragmentManager
import app.timefilter.TimeFilterDialog

object TimeFilterDialogNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Dialog. Time filter"

    private fun concreteExecute(
        fragmentManager: FragmentManager?
    ): Boolean {
        // No manager was found, so the dialog is not shown and the caller gets false.
        if (fragmentManager == null) {
            return false
        }

        TimeFilterDialog.show(fragmentManager = fragmentManager)

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(
            fragmentManager = ActivityFragmentManagerHelper.getFragmentManager(activity)
        )
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(
            fragmentManager = fragment.getChildFragmentManager()
        )
    }
}
