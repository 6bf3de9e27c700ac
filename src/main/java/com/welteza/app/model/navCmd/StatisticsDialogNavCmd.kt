/*
 * Shows a StatisticsDialogFragment built from the given bundle, using the activity's fragment
 * manager or the fragment's child fragment manager depending on the entry point; both paths share
 * concreteExecute.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.StatisticsDialogBundle
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.getChildFragmentManager
import app.statistics.StatisticsDialogFragment

class StatisticsDialogNavCmd(private val statisticsDialogBundle: StatisticsDialogBundle) : AbstractNavCmd() {

    override val zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Statistics dialog"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val statisticsDialogFragment = StatisticsDialogFragment.newInstance(statisticsDialogBundle)
        // The class name serves as the dialog's fragment tag.
        statisticsDialogFragment.show(fragmentManager, StatisticsDialogFragment::class.java.name)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Returns false without showing anything when no fragment manager is obtained.
        val fragmentManager = ActivityFragmentManagerHelper.getFragmentManager(activity) ?: return false
        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // Extension called on a nullable fragment; a null result means no dialog and false.
        val childFragmentManager = fragment.getChildFragmentManager() ?: return false
        return concreteExecute(childFragmentManager)
    }
}
