/*
 * Web view client that logs each request and navigation, records request urls for the view model's
 * report, and blocks urls that match a restriction. A blocked request gets a substitute response
 * and sets shouldReload; onPageFinished then clears the history and resets the flag.
 */
package app.webgame

import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welteza.app.model.WebResourceResponseCreator

class WebGameViewClient(private val viewModel: WebGameFragment) : WebViewClient() {

    /**
     * Runs for every resource request, not only page navigations, so subresources are checked
     * against the restrictions too.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url?.toString()
        viewModel.logger.logWithTag("url = $url", "WEB_VIEW_DEBUG_TAG")
        viewModel.webGameViewModel.wannaLogUrl(url)
        viewModel.webGameViewModel.checkForBlackList(url)?.let {
            viewModel.logger.logWithTag("denied url = $url, replace response", "WEB_VIEW_DEBUG_TAG")
            viewModel.shouldReload = true
            return@shouldInterceptRequest WebResourceResponseCreator.create(it)
        }

        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (viewModel.shouldReload)
        {
            view?.clearHistory()
            viewModel.shouldReload = false
        }

        super.onPageFinished(view, url)
        // Flushes cookies to persistent storage after each finished page.
        CookieSyncManager.getInstance().sync()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        viewModel.logger.logWithTag("url = ${request?.url}", "WEB_VIEW_DEBUG_TAG")
        // Only logs; the base call keeps default loading inside the WebView.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
