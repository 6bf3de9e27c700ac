package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.getChildFragmentManager
import app.fenriNor.ShareBetDialogFragment

/**
 * Opens the share-bet dialog. It reads nothing from args, so any map gives the same result.
 */
object ShareBetDialogNavCmd : AbstractNavCmd() {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Dialog. Share bet"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        // The class name is the tag, so the shown dialog can be found again by that name.
        ShareBetDialogFragment().show(fragmentManager, ShareBetDialogFragment::class.java.name)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = ActivityFragmentManagerHelper.getFragmentManager(activity)
                ?: return false
        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // The dialog is attached to the fragment's child manager, so it belongs to that fragment.
        // Returns false when no manager is returned.
        val fragmentManager = fragment.getChildFragmentManager()
                ?: return false
        return concreteExecute(fragmentManager)
    }
}
