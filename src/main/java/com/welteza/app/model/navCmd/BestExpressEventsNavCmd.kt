package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import app.dalvaza.dialog.BestExpressEventsDialog

/**
 * Shows a dialog rather than navigating; date and number are passed to it unchanged.
 */
class BestExpressEventsNavCmd(private val date: Long, private val number: Int) : AbstractNavCmd() {

  override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

  override val uniqueLabel: String = "Dialog. DalvaZa. Events"

  private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
    BestExpressEventsDialog.show(fragmentManager, date, number)
    return true
  }

  override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
    // When no manager can be obtained, nothing is shown and false is returned.
    val fragmentManager = getFragmentManager(activity) ?: return false

    return concreteExecute(fragmentManager)
  }

  override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
    // From a fragment, the child manager is used, so the dialog is attached to that fragment and
    // not to the activity.
    val childFragmentManager = fragment.getChildFragmentManager() ?: return false
    return concreteExecute(childFragmentManager)
  }
}
