/*
 * Lets a WebView's history absorb a back press before the caller handles it.
 */
package com.welteza.app.util

import android.webkit.WebView

object WebViewUtils {

    fun onBackPressed(webView: WebView?, wasHandled: Boolean): Boolean {
        if (webView == null) {
            return wasHandled
        }

        // Returns true only when it navigated back. Otherwise, including for a null view, the
        // caller's wasHandled passes through.
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            wasHandled
        }
    }
}
