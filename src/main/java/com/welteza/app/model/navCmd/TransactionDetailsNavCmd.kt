/*
 * Opens the details dialog for the Transaction given at construction, from either an activity or a
 * fragment. Each entry point looks up a FragmentManager, through ActivityFragmentManagerHelper for
 * an activity or the child manager for a fragment. It passes that manager, which may be null, to
 * concreteExecute.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.getChildFragmentManager
import app.transactiondetails.TransactionDetailsDialog
import app.drive.Transaction

class TransactionDetailsNavCmd(
    private val transaction: Transaction
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Dialog. Transaction details"

    private fun concreteExecute(
        fragmentManager: FragmentManager?
    ): Boolean {
        // With no manager, the dialog stays unshown and the command reports false. Otherwise the
        // show call is made with the held transaction and the result is true.
        if (fragmentManager == null) {
            return false
        }

        TransactionDetailsDialog.show(
            fragmentManager = fragmentManager,
            transaction = transaction
        )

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
