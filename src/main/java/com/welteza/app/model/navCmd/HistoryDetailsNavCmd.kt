/*
 * Shows a history details dialog for the item given at construction, from either an activity or a
 * fragment. Both entry points look up a fragment manager and share one helper. They return false
 * when no manager is found and true once the dialog has been shown.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import app.history.HistoryDetailsDialog
import app.drive.HistoryItem

class HistoryDetailsNavCmd(private val historyItem: HistoryItem) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val uniqueLabel: String = "Dialog. History details"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return getFragmentManager(activity)?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.getChildFragmentManager()?.let { concreteExecute(it) } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = HistoryDetailsDialog()
        val bundle = Bundle()
        // putSerializable requires HistoryItem to be Serializable, and storing it in the fragment
        // arguments lets it outlive a recreation of the dialog.
        bundle.putSerializable("historyItem", historyItem)
        dialog.arguments = bundle
        dialog.show(fragmentManager, HistoryDetailsDialog::class.java.simpleName)
        return true
    }
}
