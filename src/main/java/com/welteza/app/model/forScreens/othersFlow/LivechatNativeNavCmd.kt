/*
 * Starts the native live chat activity with an explicit intent, using either the given activity or
 * a fragment's host activity.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.livechat.LivechatActivity

class LivechatNativeNavCmd(override val uniqueLabel: String = "Livechat Native") : NavCmd {

    override val zone get() = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // Without an activity there is no context to start from, so the command reports failure.
        if (activity == null) return false
        activity.startActivity(Intent(activity, LivechatActivity::class.java))
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
