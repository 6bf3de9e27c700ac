/*
 * Base fragment for screens that host a WebView. Once the binding exists, it configures the view
 * and installs a page client and a chrome client. The page client records each requested URL into
 * the view model's entries and serves a replacement response for any URL that matches a
 * restriction from the latest JS check. It also lets a subclass hook or the URL router take over
 * navigation. The chrome client logs console output, drives the progress bar and hands
 * file-chooser requests to an activity-result launcher, while isKeyConsumed steps back through web
 * history when it can.
 */
package app.ui.base3

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.jalvedor.AbstractWebViewModel
import app.common.util.ViewUtils
import app.toolbar.BaseToolbar
import app.toolbar.WebToolbarListener
import app.toolbar.WebViewToolbar
import app.ui.support.LoggerContext
import app.ui.support.setupWebInterface
import com.welteza.app.model.WebResourceResponseCreator
import com.welteza.app.model.navCmd.PopupNavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import dorrivan.ReportEntry
import kotlinx.coroutines.launch

abstract class WebViewFragment2<T : ViewBinding> : BaseDrawerFragment<T>(), WebToolbarListener {

    /**
     * Built in onBindingCreated. While it is null, shouldOverrideUrlLoading skips the routing
     * step.
     */
    private var urlRouter: LoggerContext? = null

    /**
     * Holds the page's pending file-chooser callback between onShowFileChooser and the activity
     * result. It is cleared after delivery, so a later result is never sent to a stale callback.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the created state.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // hand the picked files (or null on cancel) back to the web page
            fileChooserCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            )
            fileChooserCallback = null
        }

    abstract fun setupWebView()

    /**
     * Starts true so that the first finished page wipes history, and is set again whenever a
     * restricted URL is replaced. It is read and written under the fragment's monitor because
     * shouldInterceptRequest runs off the main thread.
     */
    @Volatile
    protected var clearHistoryPending: Boolean = true

    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Without a web view or a progress bar, no clients are installed and urlRouter stays null.
        val webView = getWebView() ?: return
        val progressBar = getProgressBar() ?: return

        urlRouter = LoggerContext(logger, activity)

        setWebClient2(this, webView, progressBar)
    }

    override fun createPresenter(activity: FragmentActivity, binding: T): BaseToolbar {
        return WebViewToolbar(
            listener = this,
            titleTW = getTitleWrapper(),
            activity = activity,
            toolbarContainer = createContainerLayout(binding),
            mainNavCmdBundle = getNavBundle()
        )
    }

    open fun showPopup() {
        createViewModel().navigate(PopupNavCmd)
    }

    final override fun createRootController(): BaseViewModel = createViewModel()

    abstract fun createViewModel(): AbstractWebViewModel

    abstract fun createContainerLayout(binding: T): FrameLayout

    abstract fun getTitleWrapper(): TextWrapper

    abstract fun getWebView(): WebView?

    abstract fun getProgressBar(): ProgressBar?

    final override fun isKeyConsumed(): Boolean {
        // Consumes the key only when the web view has history to go back to; otherwise it returns
        // false and leaves handling to the caller.
        val webView = getWebView() ?: return false

        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }

        return false
    }

    open fun shouldOverrideRequest(request: WebResourceRequest?): Boolean = false

    final override fun onDestroyView() {
        getWebView()?.destroy()
        super.onDestroyView()
    }

    final override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded so the page's processing follows the fragment's
        // lifecycle.
        getWebView()?.onPause()
    }

    final override fun onResume() {
        super.onResume()
        getWebView()?.onResume()
    }

    private fun setWebClient2(
        webViewFragment: WebViewFragment2<T>,
        webView: WebView,
        progressBar: ProgressBar
    ) {
        // A transparent background lets the fragment's layout show through until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT)
        // Hands the web interface two callbacks: one opens the popup and the other calls
        // onRefresh.
        webView.setupWebInterface(
            logger,
            webViewFragment,
            { showPopup() },
            { webViewFragment.onRefresh() }
        )

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadsImagesAutomatically = true
        // Lets scripts open windows without a user gesture.
        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        // Subclass setup runs after these defaults, so it can override them. It runs before the
        // clients below are assigned, and those assignments replace any clients the subclass set.
        setupWebView()

        webView.requestFocus(View.FOCUS_DOWN)

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Reads and resets the flag in one synchronized step, so a restriction hit on the
                // request thread cannot slip in between the read and the reset.
                val clearHistory = synchronized(this@WebViewFragment2) {
                    clearHistoryPending.also { clearHistoryPending = false }
                }
                if (clearHistory) {
                    view?.clearHistory() // do not navigate back via web view
                }
                super.onPageFinished(view, url)
                // Flushes cookies to persistent storage after each page has finished loading.
                @Suppress("DEPRECATION")
                CookieSyncManager.getInstance().sync()
            }

            @SuppressLint("NewApi")
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                val url = request?.url?.toString()
                logger.logWithTag("url = $url", "WEB_VIEW_DEBUG_TAG")

                val viewModel = createViewModel()

                // Each non-blank URL is appended from a coroutine on the view model's IO scope, so
                // the request thread is not blocked. The append holds the same mutex that jsCheck
                // holds while it reports and clears the list.
                if (!url.isNullOrBlank()) {
                    viewModel.launch {
                        viewModel.lockEntries {
                            viewModel.entries.add(
                                ReportEntry(
                                    url = url,
                                    timestamp = System.currentTimeMillis()
                                )
                            )
                        }
                    }
                }

                // Checks the restrictions from the latest JS check in order, and the first regex
                // found anywhere in the URL wins. With no check result the loop has nothing to
                // check and the request proceeds.
                for (restriction in viewModel.jsCheckResult?.restrictions.orEmpty()) {
                    @Suppress("SimplifyBooleanWithConstants")
                    if (true == url?.let(restriction.regex::containsMatchIn)) {
                        logger.logWithTag("denied url = $url, replace response", "WEB_VIEW_DEBUG_TAG")
                        // Marks history for clearing, so the next finished page drops the entry
                        // for the replaced content.
                        synchronized(this@WebViewFragment2) { clearHistoryPending = true }
                        return WebResourceResponseCreator.create(restriction)
                    }
                }

                // The default implementation returns null, which makes the web view load the
                // resource normally.
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                logger.logWithTag("url = ${request?.url}", "WEB_VIEW_DEBUG_TAG")
                // The subclass hook is checked before the router. If either claims the URL, the
                // current load stops and the web view does not navigate.
                if (shouldOverrideRequest(request)) {
                    logger.logWithTag("handled1 url = ${request?.url}", "WEB_VIEW_DEBUG_TAG")
                    view?.stopLoading()
                    return true
                }

                // A null router yields null here, which counts as not handled.
                val shouldOverrideUrlLoading = urlRouter?.handleUrl(request?.url?.toString())
                if (shouldOverrideUrlLoading == true) {
                    logger.logWithTag("handled2 url = ${request?.url}", "WEB_VIEW_DEBUG_TAG")
                    view?.stopLoading()
                    return true

                }

                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (null != consoleMessage) {
                    val messageLevel = consoleMessage.messageLevel()
                    val message = consoleMessage.message()
                    val sourceId = consoleMessage.sourceId()

                    logger.logWithTag("level = $messageLevel, message = $message, source_id = $sourceId", "WEB_VIEW_DEBUG_TAG")
                }
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Any value below 100 keeps the bar visible: for example, 40 shows the bar at 40,
                // while 100 hides it and still sets the final value.
                val progressBarVisible = newProgress != 100
                ViewUtils.setVisible(progressBar, progressBarVisible)
                ViewUtils.setProgress(progressBar, newProgress, allowAnimation = true)
            }

            override fun onShowFileChooser(
                view: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                params: FileChooserParams?
            ): Boolean {
                // With params, the chooser intent is launched, and returning true tells the web
                // view that the callback will be answered later. Without params, the default
                // handling applies.
                return if (params == null) {
                    super.onShowFileChooser(view, callback, params)
                } else {
                    // Replaces any earlier pending callback, so only the latest one receives the
                    // launcher result.
                    fileChooserCallback = callback
                    fileChooserLauncher.launch(params.createIntent())
                    true
                }
            }
        }
    }
}
