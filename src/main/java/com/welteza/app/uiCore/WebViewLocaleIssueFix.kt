package com.welteza.app.uiCore

import android.app.Activity
import android.util.AndroidRuntimeException
import android.webkit.WebView

import com.yariksoffice.lingver.Lingver

object WebViewLocaleIssueFix {

    private var requireWorkaround = true

    /** Workaround to change locale state before WebView is created */
    fun tryFix(activity: Activity) {
        if (!requireWorkaround) return

        try {
            val webView = WebView(activity)
            webView.destroy()
            // Cleared only after creation succeeds, so a throw leads to a retry on the next call.
            requireWorkaround = false
            // Reapply the current locale after WebView creation.
            with(Lingver.getInstance()) {
                setLocale(activity, getLocale())
            }
        } catch (e: AndroidRuntimeException) {
            // WebView could not be created
        }
    }
}
