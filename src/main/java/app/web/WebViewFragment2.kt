/*
 * Shows the page from the "url" argument in a WebView and lets it play video fullscreen.
 * onBindingCreated configures the WebView, attaches BasicWebViewClient and the inner
 * VideoChromeClient, then loads or restores the page. VideoChromeClient puts fullscreen views into
 * the binding's secondFrame and keeps the callback that isVisible2 uses to close them. Lifecycle
 * overrides pass pause, resume, state saving and destruction on to the WebView.
 */
package app.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import app.jalvedor.PlaceholderViewModel
import app.binding.DriveHeaderWebViewBinding
import app.common.util.normalizeUri
import app.timeline2.SelectionListener
import app.timeline2.VisibilityFormatProvider
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.video.VideoFormat
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewFragment2 : BaseFragment<DriveHeaderWebViewBinding>(), VisibilityFormatProvider {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Read once on first use; the !! throws if the arguments lack a non-null "url".
     */
    private val url: String by lazy { requireArguments().getString("url")!! }

    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun getFormat(): VideoFormat = VideoFormat.WEB

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DriveHeaderWebViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_drive_header_web_view, parent, false)
        // If the inflated layout lacks either id, a NullPointerException naming its resource is
        // thrown.
        val customView = rootView.findViewById<FrameLayout>(R.id.custom_view)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.custom_view)}")
        val webView = rootView.findViewById<WebView>(R.id.web_view)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.web_view)}")
        return DriveHeaderWebViewBinding(rootView as FrameLayout, customView, webView)
    }

    private val viewModel by viewModel<PlaceholderViewModel>()

    override fun createRootController(): BaseViewModel = viewModel

    override fun onBindingCreated(viewBinding: DriveHeaderWebViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(viewBinding, savedInstanceState)
        val webView = viewBinding.webView
        val settings = webView.settings
        settings.builtInZoomControls = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadsImagesAutomatically = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        settings.pluginState = WebSettings.PluginState.ON
        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are accepted for this WebView through the process-wide
        // CookieManager.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        val webClient = VideoChromeClient()
        val basicWebViewClient = BasicWebViewClient()
        webView.webViewClient = basicWebViewClient
        webView.webChromeClient = webClient
        val normalizeUri = url.normalizeUri()
        // A fresh start loads the normalized url, or nothing if normalization gives null; after
        // recreation the state saved by onSaveInstanceState is restored instead.
        if (savedInstanceState == null) {
            if (normalizeUri != null) {
                webView.loadUrl(normalizeUri)
            }
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    /**
     * Closes a shown fullscreen view and returns true; returns false when no callback is held.
     */
    override fun isVisible2(): Boolean {
        customViewCallback?.let { callback ->
            callback.onCustomViewHidden()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super.onDestroyView runs.
        binding?.webView?.let { view ->
            view.destroy()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.webView?.saveState(outState)
    }

    private inner class VideoChromeClient : WebChromeClient() {
        private var progressView: View? = null
        override fun getVideoLoadingProgressView(): View? {
            // Returns null while the fragment has no context; otherwise inflates the progress
            // layout once and reuses it.
            val context = context ?: return null
            if (progressView == null) {
                progressView = LayoutInflater.from(context).inflate(R.layout.item_load_max, null)
            }
            return progressView
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            // lets the page play protected media
            request?.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
        }

        /**
         * The requested orientation is dropped; both overloads end in the two-argument version.
         */
        override fun onShowCustomView(
            view: View?,
            requestedOrientation: Int,
            callback: CustomViewCallback?
        ) = onShowCustomView(view, callback)

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            if (view == null) return

            binding?.let { binding ->
                binding.secondFrame.apply {
                    visibility = View.VISIBLE
                    // indexOfChild gives -1 only when the view is not yet a child, so a repeated
                    // show does not add it twice.
                    if (indexOfChild(view) == -1) {
                        addView(view)
                    }
                }
                // Holding the callback is what lets isVisible2 close the view; a grandparent
                // fragment implementing SelectionListener is told this fragment is selected.
                customViewCallback = callback
                (parentFragment?.parentFragment as? SelectionListener)?.onSelected(this@WebViewFragment2)
            }
        }

        override fun onHideCustomView() {
            binding?.let { binding ->
                binding.secondFrame.also { frameLayout ->
                    frameLayout.visibility = View.GONE
                    frameLayout.removeAllViews()
                    // With the callback cleared, isVisible2 returns false again, and the
                    // grandparent listener receives null.
                    customViewCallback = null
                    (parentFragment?.parentFragment as? SelectionListener)?.onSelected(null)
                }
            }
        }
    }

    override fun getScreen(): Screen? = null
}
