package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.Screen
import app.lansavo.FastBetDialog
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.ActivityFragmentManagerHelper as ChildFragmentManagerHelper

/**
 * Shows FastBetDialog carrying the origin screen. Returns false when the activity or fragment
 * yields no FragmentManager.
 */
class DefaultFastBetDialogNavCmd(
    private val fromScreen: Screen
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Dialog. Default fast bet"

    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        return if (fragmentManager != null) {
            val dialog = FastBetDialog()
            dialog.arguments = Bundle().apply {
                putSerializable("from_screen", fromScreen)
            }
            // The class name is the tag, so an open instance can be found with findFragmentByTag.
            dialog.show(
                fragmentManager,
                FastBetDialog::class.java.name,
            )
            true
        } else {
            false
        }
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = ActivityFragmentManagerHelper.getFragmentManager(activity)
        return concreteExecute(fragmentManager)
    }

    /**
     * With the child manager, the dialog belongs to that fragment and is removed along with it.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = ChildFragmentManagerHelper.getChildFragmentManager(fragment)
        return concreteExecute(fragmentManager)
    }

}
