/*
 * Opens a URL through the resolver returned by defaultWebDisplayTypeResolver instead of a graph
 * destination; the fragment entry point only forwards the fragment's activity, so both entry
 * points follow one result rule.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.WebDisplayType

class UrlNavCmd(
    private val url: String,
    private val webDisplayType: WebDisplayType,
    private val withIntentChooser: Boolean = false
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun description(): String {
        return "With url = $url\nWith opening = $webDisplayType"
    }

    override val uniqueLabel: String = "Url (with resolver)"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        // A null activity, including one coming from a fragment with no activity, returns false
        // before anything is opened.
        activity ?: return false

        defaultWebDisplayTypeResolver(args, activity).openWithDisplayType(url, webDisplayType, withIntentChooser)

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

}
