/*
 * When a page finishes loading while the fragment has a URL load pending, the web view's history
 * is cleared and the flag is reset. Back navigation then cannot return to pages loaded earlier.
 * Cookies are synced after every finished page.
 */
package bonusinfo2

import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment

internal class BonusWebViewClient(private val fragment: BonusInfoFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        if (fragment.urlLoadPending) {
            view?.clearHistory()
            fragment.urlLoadPending = false
        }
        super.onPageFinished(view, url)

        CookieSyncManager.getInstance().sync()
    }
}
