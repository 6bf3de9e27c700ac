/*
 * Opens the given url with the browser display type through the default resolver, which is built
 * from the call's args and the activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.WebDisplayType

class ExternalLinkNavCmd(
    private val url: String,
) : AbstractNavCmd() {
    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>,
    ): Boolean {
        // Without an activity nothing is opened and false is returned. A fragment with no activity
        // also ends here, through executeWithFragment.
        if (activity == null) return false
        defaultWebDisplayTypeResolver(args, activity).openWithDisplayType(url, WebDisplayType.BROWSER, false)
        return true
    }

    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>,
    ): Boolean = executeWithActivity(fragment?.activity, args)

    override val uniqueLabel: String
        get() = "External link"

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun description(): String = "With url = $url"
}
