package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import talnevo.FavouriteMatchesFilterFragment
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.getChildFragmentManager

/**
 * Shows the favourite matches filter as a dialog, with no arguments. It returns false only when no
 * FragmentManager could be resolved.
 */
object FavouriteMatchesFilterDialogNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel = "Dialog. Favourite matches filter"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(ActivityFragmentManagerHelper.getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildFragmentManager())
    }

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) return false

        // show() returns Unit, so let { true } reports success. The fully qualified class name is
        // the tag for finding the dialog later.
        return FavouriteMatchesFilterFragment()
            .show(fragmentManager, FavouriteMatchesFilterFragment::class.java.name)
            .let { true }
    }
}
