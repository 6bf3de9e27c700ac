/*
 * Performs a back step for the current screen. It prefers the host activity's navigation
 * controller and otherwise uses the activity's own back handling. Calls from a fragment go through
 * its host activity, and the result is true whenever an activity exists, whatever the back step
 * did.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.common.other.NavControllerHolder
import app.common.util.hideKeyboard

/**
 * Tries with NavController, after for Activity
 */
class PopupNavCmd(override val uniqueLabel: String = "Just popup") : NavCmd {
    override val zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity != null) {
            val navController = if (activity is NavControllerHolder) {
                activity.navController
            } else {
                null
            }

            if (navController == null) {
                activity.onBackPressed()
            } else {
                // Hides the keyboard before popping so it is not left open after the destination
                // changes.
                activity.hideKeyboard()
                val isPopped = navController.popBackStack()
                // popBackStack returns false when nothing could be popped, so the activity is
                // finished to still leave the screen.
                if (!isPopped) {
                    activity.finish()
                }
            }
            return true
        }

        return false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
