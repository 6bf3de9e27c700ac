/*
 * Shows the identification-failed dialog from an activity or a fragment; both paths look up a
 * FragmentManager through the fragmentManager() extension and share concreteExecute, reporting
 * false when no manager is found.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.identificationFlow.failed.IdentificationFailedDialog
import com.welteza.app.util.fragmentManager

class IdentificationFailedDialogNavCmd(
    override val uniqueLabel: String = "Identification failed dialog"
) : NavCmd {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = activity.fragmentManager()
        // A null manager ends the command with false, and no dialog is shown.
        return if (fragmentManager != null) {
            concreteExecute(fragmentManager)
        } else {
            false
        }
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.fragmentManager()

        return if (fragmentManager != null) {
            concreteExecute(fragmentManager)
        } else {
            false
        }
    }

    /**
     * Returns true as soon as show has been called, whatever the dialog does after.
     */
    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        IdentificationFailedDialog.show(fragmentManager)

        return true
    }
}
