/*
 * Shows GuideThemeAndNavStyleDialog and passes it the originating screen under "from_screen". Each
 * entry point resolves a FragmentManager, either the activity's through
 * ActivityFragmentManagerHelper or the fragment's child manager. Both then share concreteExecute,
 * which returns false when no manager is available and true as soon as show has been called.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.Screen
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.getChildFragmentManager
import app.guide.themenavstyle.GuideThemeAndNavStyleDialog

class GuideThemeAndNavStyleNavCmd(
    private val fromScreen: Screen,
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel = "Dialog. Guide for theme and navigation style"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return concreteExecute(ActivityFragmentManagerHelper.getFragmentManager(activity))
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return concreteExecute(fragment.getChildFragmentManager())
    }

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) return false

        val dialog = GuideThemeAndNavStyleDialog()
        dialog.arguments = Bundle().apply {
            putSerializable("from_screen", fromScreen)
        }
        // The tag is the dialog's simple class name, without the package.
        return dialog
            .show(fragmentManager, GuideThemeAndNavStyleDialog::class.java.simpleName)
            .let { true }
    }
}
