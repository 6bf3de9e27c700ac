/*
 * Shows the delete-favourites dialog from either an activity or a fragment. Both entry points pass
 * a fragment manager to one helper: the activity path uses getFragmentManager, and the fragment
 * path uses getChildFragmentManager.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import app.favourites.dialog.DeleteFavouritesDialog

object DeleteFavouritesDialogNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH
    override val uniqueLabel: String = "Dialog. Delete favourites"

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        // With no manager the command shows nothing and returns false.
        fragmentManager ?: return false
        // The dialog's class name is its fragment tag, so the dialog can be looked up by that
        // name.
        DeleteFavouritesDialog().show(fragmentManager, DeleteFavouritesDialog::class.java.name)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(activity.getFragmentManager())
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildFragmentManager())
    }
}
