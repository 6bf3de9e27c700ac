/*
 * After each page load, clears the WebView history if the fragment has flagged a pending load,
 * then syncs cookies.
 */
package app.rules

import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welteza.app.ui.rulesFlow.RulesFragment

class RulesWebViewClient(private val fragment: RulesFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        with(fragment) {
            if (pendingLoad) {
                // Clearing history here keeps back navigation from returning to pages that were
                // shown before the fresh load.
                view?.clearHistory()
                pendingLoad = false
            }

            super.onPageFinished(view, url)
            CookieSyncManager.getInstance().sync()
        }
    }
}
