package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Recreates the current activity, so a new theme or language applies to the screens shown.
 */
object RecreateNavCmd : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Recreate screen"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false
        activity.recreate()
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
