/*
 * Shows the sport games page in a WebView. prepareView sets up scripts, storage, cookies and a
 * progress bar. observeViewModels loads the address when the view model reports a logged-in
 * wrapper. When the user is not logged in, it hides the page and opens login at most once per
 * fragment instance. WebView pause and resume follow the fragment.
 */
package com.welteza.app.ui.sportGamesTvFlow

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.welteza.app.R
import com.welteza.app.model.WebGamesWrapper
import com.welteza.app.model.forScreens.authFlow.LoginNavCmd
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.escapeUrl
import jx.SportGamesTvArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The sport games TV destination (R.id.sportGamesTvFragment): a web view of the games page whose
 * address the view model fetches for the logged-in user. Logged out, it asks for a login once.
 */
class SportGamesTvFragment : BaseToolbarFragmentOld() {

    override val setContentLayoutResId = R.layout.fragment_web_view

    override val viewModels: List<BaseViewModel> get() = listOf(viewModel)

    private val viewModel by viewModel<SportGamesTvViewModel>()

    /**
     * Defaults to 0 when the arguments have no "flags" entry.
     */
    private val flagsLazy = lazy { getSafeArguments().getInt("flags", 0) }

    /**
     * The product this screen was opened for; null when the command named none.
     */
    val productLazy: Lazy<String?> = lazy {
        // A "mainNavCmdBundle" key selects the generated args. If those give a null product, or
        // the key is absent, the plain "product" string is used instead, and null if that is
        // missing too.
        arguments?.takeIf { it.containsKey("mainNavCmdBundle") }
            ?.let { SportGamesTvArgs.fromBundle(it).product }
            ?: arguments?.getString("product")
    }

    /**
     * Kept on the fragment instance, so it survives view recreation but not a new instance.
     */
    private var loginRequested = false

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        web_view.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            // LOAD_NO_CACHE ignores the HTTP cache and loads every resource from the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // CookieManager is process-wide, so accepting cookies here affects every WebView in the
        // app. Third-party cookies are enabled for this view only.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(web_view, true)

        // A plain WebViewClient keeps link navigation inside this view instead of passing it to
        // another app.
        web_view.webViewClient = WebViewClient()
        web_view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                // The bar is visible below 100 and hidden at 100; for example, 40 shows the bar at
                // 40.
                web_view_progress_bar.visibility = if (newProgress != 100) View.VISIBLE else View.GONE
                web_view_progress_bar.progress = newProgress
            }
        }
    }

    override fun observeViewModels() {
        viewModel.webGamesWrapper.observe(viewLifecycleOwner, Observer { wrapper ->
            when (wrapper) {
                is WebGamesWrapper.Logged -> {
                    web_view.visibility = View.VISIBLE
                    // A null address stops handling. If escapeUrl returns null, nothing is loaded,
                    // although the view is already visible.
                    escapeUrl(wrapper.data ?: return@Observer)?.let { web_view.loadUrl(it) }
                }
                is WebGamesWrapper.NotLogged -> {
                    // INVISIBLE hides the page but keeps its layout space.
                    web_view.visibility = View.INVISIBLE
                    if (!loginRequested) {
                        loginRequested = true
                        LoginNavCmd().executeWithFragment(this)
                    }
                }
                null -> Unit
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Forwarding the fragment's lifecycle lets the WebView pause and resume its own work
        // together with the screen.
        web_view.onResume()
    }

    override fun onPause() {
        super.onPause()
        web_view.onPause()
    }

    override fun createToolbar(activity: Activity): BaseToolbar {
        return createToolbarDefault(
            activity,
            requireView().findViewById(R.id.web_view_toolbar_container),
            R.string.sport_games_tv_title
        )
    }

    /**
     * The first call reads the arguments; later calls reuse that value.
     */
    override fun flags(): Int = flagsLazy.value
}

// Views of R.layout.fragment_web_view, looked up by id as the rest of the code gets them.
private val SportGamesTvFragment.web_view get() = requireView().findViewById<WebView>(R.id.web_view)!!
private val SportGamesTvFragment.web_view_progress_bar get() = requireView().findViewById<ProgressBar>(R.id.web_view_progress_bar)!!
