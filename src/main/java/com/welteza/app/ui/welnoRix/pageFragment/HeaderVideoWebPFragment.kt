/*
 * Shows a match video in a WebView, using the URL and provider code that newInstance puts in the
 * fragment arguments. prepareView sets up the WebView and installs a page client that catches one
 * login URL and injects a viewport tag. It then loads the page or restores the saved one. The
 * inner chrome client moves the player's custom view into a separate frame and tells a parent
 * FullscreenListener to enter or leave fullscreen. Parents drive the reverse path through
 * makeFullscreen and makeNotFullscreen, which reach the client's handleFullscreen. Lifecycle
 * callbacks pass pause, resume and state saving on to the WebView.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.welteza.app.R
import com.welteza.app.model.MatchVideoProvider
import com.welteza.app.ui.welnoRix.other.FullscreenListener
import com.welteza.app.ui.welnoRix.other.VideoEvents
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.escapeUrl

class HeaderVideoWebPFragment : BaseFragmentOld(), FullscreenListener {

    /**
     * Read once, on first use; orEmpty turns a missing URL argument into a non-null value.
     */
    private val url: String by lazy { getSafeArguments().getString(URL_KEY).orEmpty() }
    /**
     * Bundle.getInt returns 0 when the key is absent, so a fragment built without newInstance gets
     * provider code 0.
     */
    private val provider: Int by lazy { getSafeArguments().getInt(PROVIDER_KEY) }

    /**
     * Kept so handleFullscreen can reach the client that owns the fullscreen flag; null until
     * prepareView runs.
     */
    private var webChoreClient: VideoWebChromeClient? = null

    override val viewModels get(): List<BaseViewModel> = emptyList()

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        val webView = requireView().findViewById<WebView>(R.id.match_header_video_web_web_view)

        webView.settings.apply {
            builtInZoomControls = false
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            setJavaScriptCanOpenWindowsAutomatically(true)
            allowFileAccess = true
            @Suppress("DEPRECATION")
            pluginState = WebSettings.PluginState.ON

            // From Lollipop on, third-party cookies are enabled for this WebView only; older
            // versions have just the global accept switch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(
                    requireView().findViewById<WebView>(R.id.match_header_video_web_web_view),
                    true
                )
            } else {
                CookieManager.getInstance().setAcceptCookie(true)
            }

            // Only the two providers checked below may autoplay without a tap; every other
            // provider keeps the default gesture requirement.
            val videoProvider = MatchVideoProvider.createFromInt(provider)

            if (videoProvider == MatchVideoProvider.OKKO) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    webView.settings.mediaPlaybackRequiresUserGesture = false
                }
            }
            if (videoProvider == MatchVideoProvider.SPORTBOOM) {
                webView.settings.mediaPlaybackRequiresUserGesture = false
            }
        }

        webChoreClient = VideoWebChromeClient()
        webView.webChromeClient = webChoreClient
        webView.webViewClient = object : WebViewClient() {

            // Returning true cancels the WebView's own navigation. The one matching login URL goes
            // to a VideoEvents parent instead, and it stays cancelled even when no such parent is
            // found. Every other URL loads normally.
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return if (url == "https://okko.sport/partner-login/partner/olimp") {
                    VideoEvents.findInParents(this@HeaderVideoWebPFragment)?.videoWebLoginOkko(url)
                    true
                } else
                    false
            }

            // After each page load, a javascript: URL appends a viewport meta tag with
            // user-scalable=0; together with builtInZoomControls = false, this keeps the page from
            // zooming.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                view.loadUrl(
                    "javascript:var meta = document.createElement('meta');" +
                            "meta.name='viewport';" +
                            "meta.content='width=device-width, user-scalable=0';" +
                            "document.getElementsByTagName('head')[0].appendChild(meta);"
                )
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                //no super
            }
        }

        val finalUrl = escapeUrl(url)
        // On first creation the page is loaded. On recreation the saved WebView state is restored
        // instead; when none was saved (the view was already gone), the page is loaded again. If
        // escapeUrl gives null, nothing is loaded.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            if (finalUrl != null) {
                webView.loadUrl(finalUrl)
            }
        }
    }

    /**
     * view is null-checked because state can be saved after the view is gone; in that case nothing
     * is written.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<WebView?>(R.id.match_header_video_web_web_view)?.saveState(outState)
    }

    /**
     * Passing resume and pause on lets the WebView stop and restart its media and scripts along
     * with the fragment.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView?>(R.id.match_header_video_web_web_view)?.onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<WebView?>(R.id.match_header_video_web_web_view)?.onPause()
    }

    /**
     * Both fullscreen entry points request the same state; the chrome client ignores a request for
     * the state it is already in.
     */
    override fun makeForceFullscreen() = handleFullscreen(true)

    override fun makeFullscreen() = handleFullscreen(true)

    override fun makeNotFullscreen() = handleFullscreen(false)

    private fun handleFullscreen(isFullscreen: Boolean) {
        webChoreClient?.handleFullscreen(isFullscreen)
    }

    override val setContentLayoutResId: Int
        get() = R.layout.fragment_match_header_video_web

    /**
     * Inner, so it can look up the fragment's views and parents. onShowCustomView sets
     * isFullscreen before it notifies the parent, so a parent that answers with
     * makeForceFullscreen hits the early return in handleFullscreen instead of looping.
     */
    inner class VideoWebChromeClient : WebChromeClient() {

        private var cachedProgressView: View? = null
        private var cachedCustomViewCallback: CustomViewCallback? = null

        private var isFullscreen = false

        /**
         * Whatever the page asks for, only the protected media resource is granted.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                request?.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
            }
        }

        /**
         * The requested orientation is ignored; this overload hands off to the two-argument
         * version.
         */
        @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
        override fun onShowCustomView(view: View, requestedOrientation: Int, callback: CustomViewCallback) {
            onShowCustomView(view, callback)
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // When the layout has no custom-view frame, nothing happens, and the callback is not
            // stored either.
            val customLayout = requireView()
                .findViewById<FrameLayout?>(R.id.match_header_video_web_custom_view) ?: return

            customLayout.isVisible = true
            cachedCustomViewCallback = callback
            isFullscreen = true

            // indexOfChild keeps the same view from being added twice, which would throw because
            // the view would already have a parent.
            if (customLayout.indexOfChild(view) == -1) customLayout.addView(view)
            FullscreenListener.findInParents(this@HeaderVideoWebPFragment)?.makeForceFullscreen()
        }

        override fun getVideoLoadingProgressView(): View? {
            // Returns null while the fragment is detached; otherwise it inflates item_load_max
            // once and reuses that view on later calls.
            val context = context ?: return null

            if (cachedProgressView == null) cachedProgressView =
                LayoutInflater.from(context).inflate(R.layout.item_load_max, null)
            return cachedProgressView
        }

        override fun onHideCustomView() {

            val customLayout = requireView()
                .findViewById<FrameLayout?>(R.id.match_header_video_web_custom_view) ?: return

            customLayout.isGone = true
            // Clearing the frame removes the player view, so the next onShowCustomView starts
            // empty; the callback is dropped because the view it belongs to is gone.
            customLayout.removeAllViews()
            cachedCustomViewCallback = null
            isFullscreen = false

            FullscreenListener.findInParents(this@HeaderVideoWebPFragment)?.makeNotFullscreen()
        }

        /**
         * Called from the fragment's FullscreenListener methods. Example: while fullscreen, a
         * parent calls makeNotFullscreen. The flag becomes false first, then onCustomViewHidden
         * asks the WebView to leave its custom view. If that leads to onHideCustomView, its own
         * makeNotFullscreen call finds the flag already false and returns. Entering fullscreen
         * from outside only sets the flag.
         */
        fun handleFullscreen(isFullscreen: Boolean) {
            if (isFullscreen == this.isFullscreen) return
            this.isFullscreen = isFullscreen

            if (!isFullscreen) cachedCustomViewCallback?.onCustomViewHidden()
        }
    }

    companion object {

        private const val URL_KEY = "url"
        private const val PROVIDER_KEY = "provider"

        /**
         * The URL and provider code are stored as arguments so they survive when the system
         * recreates the fragment.
         */
        fun newInstance(url: String, provider: Int): Fragment = HeaderVideoWebPFragment().apply {
            arguments = Bundle().apply {
                putString(URL_KEY, url)
                putInt(PROVIDER_KEY, provider)
            }
        }
    }
}
