/*
 * Shows a CategoryInfoDialog built from the given CategoryInfoBundle. The dialog goes on the
 * activity's FragmentManager or on a fragment's child FragmentManager, and the result is false
 * only when no manager is available.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.util.getChildFragmentManager
import app.common.util.getFragmentManager
import categoryinfo.CategoryInfoDialog
import com.welteza.app.model.CategoryInfoBundle

class CategoryInfoDialogNavCmd(private val categoryInfoBundle: CategoryInfoBundle,) : AbstractNavCmd() {

    override val zone = Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Category Info"

    /**
     * The dialog is created through newInstance with the bundle, and the class name is used as its
     * tag.
     */
    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        CategoryInfoDialog.newInstance(categoryInfoBundle).show(
            fragmentManager, CategoryInfoDialog::class.java.name
        )

        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = getFragmentManager(activity) ?: return false

        return concreteExecute(fragmentManager)
    }

    /**
     * Uses the child manager so that the dialog belongs to the calling fragment. A null fragment
     * gives a null manager and the result is false.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildFragmentManager() ?: return false

        return concreteExecute(fragmentManager)
    }
}
