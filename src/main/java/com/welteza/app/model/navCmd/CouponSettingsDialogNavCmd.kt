package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.Screen
import daltevan.CouponSettingsDialogFragment
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.ActivityFragmentManagerHelper as ChildFragmentManagerHelper

/**
 * Shows the coupon settings dialog through an activity's fragment manager or a fragment's child
 * manager. Returns false when neither yields a manager.
 */
class CouponSettingsDialogNavCmd(
    private val fromScreen: Screen
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Coupon settings dialog"

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = CouponSettingsDialogFragment()
        dialog.arguments = Bundle().apply {
            // putSerializable needs Screen to be Serializable. The dialog gets its origin screen
            // under the "from_screen" key.
            putSerializable("from_screen", fromScreen)
        }
        // The class name is the tag, so an open instance can be found with findFragmentByTag.
        dialog.show(
            fragmentManager,
            CouponSettingsDialogFragment::class.java.name,
        )
        // true only means show() was called. The fragment transaction is committed asynchronously.
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = ActivityFragmentManagerHelper.getFragmentManager(activity)
        return if (fragmentManager != null) {
            concreteExecute(fragmentManager)
        } else {
            false
        }
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = ChildFragmentManagerHelper.getChildFragmentManager(fragment)
        return if (fragmentManager != null) {
            concreteExecute(fragmentManager)
        } else {
            false
        }
    }

}
