/*
 * Shows GuideMatchTypeFragment as a dialog and passes it the originating screen under
 * "from_screen". Each entry point resolves a FragmentManager, either the activity's through
 * ActivityFragmentManagerHelper or the fragment's child manager. Both then share concreteExecute,
 * which returns false when no manager is found and true once show has been called.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.Screen
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.getChildFragmentManager
import app.ui.guideMatchType.GuideMatchTypeFragment

class GuideMatchTypeNavCmd(
    private val fromScreen: Screen,
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel = "Dialog. Guide for match type"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(ActivityFragmentManagerHelper.getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildFragmentManager())
    }

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) return false

        val dialog = GuideMatchTypeFragment()
        dialog.arguments = Bundle().apply {
            putSerializable("from_screen", fromScreen)
        }
        // The dialog is tagged with the fragment's fully qualified class name.
        return dialog
            .show(fragmentManager, GuideMatchTypeFragment::class.java.name)
            .let { true }
    }
}
