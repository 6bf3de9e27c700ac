/*
 * Opens a URL in a Chrome tab by asking defaultWebDisplayTypeResolver to use
 * WebDisplayType.CHROME_TAB. The fragment path hands the fragment's activity to the activity path.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment

import com.welteza.app.model.WebDisplayType

class ChromeTabNavCmd(private val url: String?) : AbstractNavCmd() {

    override val zone: Zone get() = Zone.NOT_AUTH
    override val uniqueLabel: String
        get() = "Chrome tab (WebView ver 2)"

    /**
     * A null fragment, or one with no activity, reaches the activity path as null and returns
     * false.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        if (activity == null) {
            return false
        }

        defaultWebDisplayTypeResolver(args, activity).openWithDisplayType(
            url, WebDisplayType.CHROME_TAB, false,
        )

        return true
    }
}
