/*
 * Finishes the current activity, reached either directly or through a fragment's host. A single
 * stateless object serves every use, and it returns false only when there is no activity.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.navCmd.NavCmd

object FinishNavCmd : NavCmd {
    override val uniqueLabel: String = "Finish screen"
    override val zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        activity.finish()

        return true
    }
}
