package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.getChildFragmentManager
import app.update.dialog.UpdateDialog

/**
 * Shows UpdateDialog. From an activity it uses the activity's fragment manager; from a fragment it
 * uses the fragment's child manager. Returns false when no manager is available.
 */
class UpdateDialogNavCmd : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel = "Update. Description dialog"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        // The class simple name is used as the fragment tag, so the dialog can be looked up by
        // that tag.
        UpdateDialog().show(fragmentManager, UpdateDialog::class.simpleName)

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = ActivityFragmentManagerHelper.getFragmentManager(activity) ?: return false

        return concreteExecute(fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildFragmentManager() ?: return false

        return concreteExecute(fragmentManager)
    }
}
