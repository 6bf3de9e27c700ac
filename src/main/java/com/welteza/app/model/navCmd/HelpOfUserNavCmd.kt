/*
 * Shows the help dialog from either an activity or a fragment by finding a fragment manager and
 * passing it to one shared helper; if no manager is found, both entry points return false.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import app.ui.helpofuser.HelpOfUserDialog

object HelpOfUserNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Help of user dialog"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return getFragmentManager(activity)?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.getChildFragmentManager()?.let { concreteExecute(it) } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        // The class's simple name is the fragment tag, so every call uses the same tag.
        HelpOfUserDialog().show(fragmentManager, HelpOfUserDialog::class.java.simpleName)
        return true
    }
}
