/*
 * Handles a support request by calling reset on the current activity when it implements
 * Resettable. Calls from a fragment go through the fragment's host activity.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.navCmd.NavCmd
import app.ui.listeners.Resettable

class SupportNavCmd(
        override val uniqueLabel: String = "Support"
) : NavCmd {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // The activities open the support chat through reset() (BaseActivity, SupportChatNavCmd).
        (activity as? Resettable)?.let {
            it.reset()
            return true
        }

        return false
    }
}
