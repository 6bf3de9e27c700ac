/*
 * Shows the remote cyber-games page in a WebView and turns messages that the page posts into a bet
 * dialog, an error message or a login prompt. prepareView sets up the WebView, its two clients and
 * the JavaScript bridge, then calls refreshWebView to load the configured URL. The view model's
 * reload event calls refreshWebView again later. When the page at exactly that URL finishes
 * loading, a script is injected once per load that forwards window "message" events to
 * WebAppInterface.onMessage. Each reload resets the injected flag and clearHistoryFlag, so the
 * injection and the history clearing both happen again for the fresh page.
 */
package com.welteza.app.ui.cyberGamesFlow

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welteza.app.BuildConfig
import com.welteza.app.R
import com.welteza.app.model.Event
import com.welteza.app.model.forScreens.authFlow.LoginNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forWebView.ToolbarWebViewCreator
import com.welteza.app.ui.common.toolbars.forWebView.ToolbarWebViewListener
import com.welteza.app.ui.stakeFlow.cyberBet.CyberBetDialog
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.bindProgress
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.escapeUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicBoolean

class CyberGamesFragment : BaseToolbarFragmentOld(), ToolbarWebViewListener {

    companion object {
        /**
         * Name under which page scripts reach WebAppInterface. The injected script uses this
         * constant, but addJavascriptInterface in prepareView passes the same text as a literal,
         * so the two must be kept identical.
         */
        private const val WEB_INTERFACE = "webinterface"
    }

    private val args by lazy { CyberGamesFragmentArgs.fromBundle(getSafeArguments()) }
    private val viewModel by viewModel<CyberGamesViewModel>()

    /**
     * Stays true from the start of a load until the next page finish, which clears the back
     * history so back navigation cannot reach pages from before the reload.
     */
    private var clearHistoryFlag = true
    /**
     * Lets the script injection run at most once per load, even if onPageFinished fires several
     * times for the same URL.
     */
    private val injected = AtomicBoolean(false)

    override fun onResume() {
        super.onResume()

        web_view.onResume()
    }

    override val viewModels get(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // Kept hidden until the first onPageFinished, so the page is not shown while it is still
        // loading.
        web_view.isVisible = false
        web_view.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            javaScriptCanOpenWindowsAutomatically = true
            setAppCacheEnabled(false)
            // Every load fetches the page from the network rather than from cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        CookieManager.getInstance().setAcceptCookie(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie acceptance is set per WebView and is only available from API 21.
            CookieManager.getInstance().setAcceptThirdPartyCookies(web_view, true)
        }

        web_view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Only an exact string match with the configured URL counts, so a redirected URL
                // or one with a changed query is never injected; compareAndSet lets only the first
                // matching finish inject.
                if (url == remoteSettingsGetter.APISettings.cyberGamesUrl && injected.compareAndSet(false, true)) {
                    // Forward postMessage events from the page to the JS interface
                    requireView().findViewById<WebView>(R.id.web_view)?.loadUrl("javascript: window.addEventListener(\"message\", (event) => { $WEB_INTERFACE.onMessage(JSON.stringify(event.data)) })")
                }
                // Shown on every page finish, including pages whose URL did not match.
                web_view.bindVisibility(true)
                if (clearHistoryFlag) {
                    view?.clearHistory()
                    clearHistoryFlag = false
                }
            }
        }
        web_view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                // For example, progress 40 shows the bar and progress 100 hides it.
                web_view_progress_bar.bindVisibility(newProgress != 100)
                web_view_progress_bar.bindProgress(newProgress)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote inspection of web contents is enabled only in debug builds.
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        }
        web_view.addJavascriptInterface(
            WebAppInterface(),
            "webinterface"
        )
        refreshWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view gets a new WebView, so the next load must inject the script again.
        injected.set(false)
    }

    override fun refreshWebView() {
        if (web_view != null) {
            // If escapeUrl returns null, nothing is reset and the current page stays as it is.
            escapeUrl(remoteSettingsGetter.APISettings.cyberGamesUrl)?.let {
                clearHistoryFlag = true
                injected.set(false)
                web_view.bindVisibility(false)
                // Stops any load in progress before the fresh load starts, so an old page cannot
                // finish on top of the new one.
                web_view.stopLoading()
                web_view.loadUrl(it)
            }
        }
    }

    override fun observeViewModels() {
        viewModel.reloadCyberGamesPageEvent?.observe(viewLifecycleOwner, Observer<Event> {
            // A null event is ignored; any non-null event reloads the page.
            if (it != null) refreshWebView()
        })
    }

    override fun createToolbar(activity: Activity): BaseToolbar {
        return ToolbarWebViewCreator.create(
            listener = this,
            activity = activity,
            fragmentManager = childFragmentManager,
            toolbarConfig = toolbarConfig(),
            bottomMenuEntry = bottomMenuEntry(),
            toolbarContainer = requireView().findViewById(R.id.web_view_toolbar_container),
            titleResId = R.string.cyber_games
        )
    }

    override fun flags(): Int {
        return args.flags
    }

    override val setContentLayoutResId get() = R.layout.fragment_web_view

    inner class WebAppInterface() {
        @JavascriptInterface
        fun onMessage(json: String): Boolean {
            // The page calls in on the web view's own thread; the dialog, message and navigation
            // belong on the main thread.
            activity?.runOnUiThread {
                if (olimpAppEnvironment.isAuthorized()) {
                    // {"bets":[{...}]} yields one bet. Malformed JSON, a missing "bets" field or a
                    // "bets" value that is not an array all yield an empty array, so the user sees
                    // the error dialog.
                    val bets: JsonArray = try {
                        Gson().fromJson(json, JsonObject::class.java).getAsJsonArray("bets") ?: JsonArray()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        JsonArray()
                    }

                    if (bets.size() == 0) {
                        viewModel.sendMessage(
                            DialogUIMessage.Builder().withMessage(R.string.err_empty_bets_array_cyber_games)
                                .withPositiveActionText(R.string.ok).create()
                        )
                    } else {
                        // The dialog receives the whole raw JSON string, not only the bets array.
                        CyberBetDialog.show(json, childFragmentManager)
                    }
                } else {
                    // For a user who is not authorized, the message is dropped and the login
                    // screen opens.
                    LoginNavCmd().executeWithFragment(this@CyberGamesFragment)
                }
            }
            // The handling runs later on the UI thread, so this return value cannot report what
            // happened; it is false in every case.
            return false
        }
    }
}

// Views of R.layout.fragment_web_view, looked up by id as the rest of the code gets them.
private val CyberGamesFragment.web_view get() = requireView().findViewById<android.webkit.WebView>(R.id.web_view)!!
/**
 * Each access calls findViewById again, and requireView throws while the fragment has no view.
 */
private val CyberGamesFragment.web_view_progress_bar get() = requireView().findViewById<android.widget.ProgressBar>(R.id.web_view_progress_bar)!!
