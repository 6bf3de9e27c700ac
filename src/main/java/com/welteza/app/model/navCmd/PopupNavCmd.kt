/*
 * A single shared command that performs one back step. If the activity has no BaseActivity nav
 * controller, it falls back to onBackPressed. Otherwise it hides the keyboard and pops the
 * navigation back stack, finishing the activity when there is nothing to pop. Both entry points
 * return false only when no activity is available.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.common.util.hideKeyboard
import com.welteza.app.uiCore.BaseActivity

object PopupNavCmd : AbstractNavCmd() {
    override val uniqueLabel: String = "Popup"

    override fun description(): String {
        return "ATTENTION! This method can close the current screen (as if you clicked on the \"back\" button)"
    }

    override val zone: Zone = Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Args): Boolean {
        activity ?: return false
        val navController = (activity as? BaseActivity)?.navController

        if (navController == null) {
            activity.onBackPressed()
        } else {
            activity.hideKeyboard()
            // Nothing left to go back to inside the activity, so close it
            if (navController.popBackStack().not()) {
                (activity as BaseActivity).finish()
            }
        }

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Args): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
