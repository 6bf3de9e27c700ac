/*
 * After the first page of a fresh URL load finishes, clears the WebView's back history and resets
 * the fragment's flag; cookies are synced after every page.
 */
package app.statistics

import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.webkit.WebViewClient

class StatisticsWebViewClient(
    private val fragment: StatisticsDialogFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        if (fragment.isInitialLoad) {
            view?.clearHistory()
            fragment.isInitialLoad = false
        }
        super.onPageFinished(view, url)
        CookieSyncManager.getInstance().sync()
    }
}
