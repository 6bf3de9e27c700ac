/*
 * Opens a URL through the openLink extension from the current activity or from the fragment's
 * activity. The command returns false only when there is no activity. Once openLink has been
 * called, it returns true regardless of what happens to the link.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.util.openLink

data class ExternalLinkNavCmd(private val url: String, override val uniqueLabel: String = "External link") : NavCmd {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun description(): String = "With url = $url"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        activity.openLink(url)

        return true
    }
}
