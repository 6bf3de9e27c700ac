/*
 * Plays a match video by loading its URL in a WebView and shows full-screen video in a separate
 * frame container. The video info comes from a serialized argument that newInstance sets.
 * onBindingCreated configures the WebView and then loads the URL or restores the saved state.
 * VideoChromeClient moves full-screen views into the container and keeps their callback in
 * customViewCallback. It also tells the grandparent fragment, when that fragment is a
 * SelectionListener, that this fragment is selected or that nothing is. isVisible2 and
 * onDestroyView read that shared callback, and the other lifecycle overrides pass pause, resume,
 * save and destroy on to the WebView.
 */
package app.match.videoerror

import android.os.Build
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
import com.welteza.app.model.Screen
import app.common.util.StringUtils
import app.timeline2.SelectionListener
import app.timeline2.VisibilityFormatProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.VideoWebBinding
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import video.VideoInfo
import androidx.core.os.bundleOf
import app.video.VideoFormat
import app.jalvedor.PlaceholderViewModel
import com.welteza.app.kz.R

class VideoWebFragment : BaseFragment<VideoWebBinding>(), VisibilityFormatProvider {

    private val viewModel: PlaceholderViewModel by viewModel()

    /**
     * The value is read lazily from the "matchVideoInfo" key. From API 33 the typed
     * getSerializable overload is used, while older versions cast the result. Either path throws
     * if the arguments or the value are missing.
     */
    private val matchVideoInfo: VideoInfo.MatchVideoInfo by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable("matchVideoInfo", VideoInfo.MatchVideoInfo::class.java)!!
        } else {
            requireArguments().getSerializable("matchVideoInfo") as VideoInfo.MatchVideoInfo
        }
    }

    override fun getFormat(): VideoFormat {
        return VideoFormat.WEB
    }

    /**
     * This is non-null only while a full-screen custom view is shown. onShowCustomView sets it,
     * and onHideCustomView and onDestroyView clear it.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun onBindingCreated(binding: VideoWebBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)


        // Providers with id 4 or 5 may start playback without a user gesture, and every other
        // provider keeps the WebView's own setting.
        if (matchVideoInfo.provider.id == 4)
            binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        if (matchVideoInfo.provider.id == 5)
            binding.webView.settings.mediaPlaybackRequiresUserGesture = false

        val chromeClient = VideoChromeClient()
        val webViewClient = VideoWebViewClient()
        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = chromeClient
        val url = StringUtils.normalizeUri(matchVideoInfo.url)

        // On recreation the saved WebView state is restored, when present, instead of reloading.
        // A null normalized URL loads nothing.
        if (savedInstanceState == null) {
            url?.let { binding.webView.loadUrl(it) }
        } else if (binding.webView.restoreState(savedInstanceState) == null) {
            url?.let { binding.webView.loadUrl(it) }
        }

    }

    /**
     * If a full-screen view is open, this asks the WebView to hide it and returns true; otherwise
     * it returns false and does nothing.
     */
    override fun isVisible2(): Boolean {
        customViewCallback?.let {
            it.onCustomViewHidden()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // The callback is cleared and listeners get null, so no listener is left pointing at this
        // fragment after its full-screen view is torn down.
        if (customViewCallback != null) {
            customViewCallback = null
            // Broadcast about state of player
            (parentFragment?.parentFragment as? SelectionListener)?.onSelected(null)
        }
        binding?.webView?.destroy()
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

    /**
     * This writes the WebView state into the same bundle that onBindingCreated later passes to
     * restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.webView?.saveState(outState)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VideoWebBinding {
        val rootView = inflater.inflate(R.layout.fragment_inner_header_tab_video_web, container, false)
        val customView = rootView.findViewById<FrameLayout>(R.id.custom_view)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.custom_view))
        val webView = rootView.findViewById<WebView>(R.id.web_view)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.web_view))
        return VideoWebBinding((rootView as FrameLayout), customView, webView)
    }

    override fun getScreen(): Screen? {
        return null
    }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    inner class VideoChromeClient : WebChromeClient() {
        private var loadingProgressView: View? = null

        /**
         * Only RESOURCE_PROTECTED_MEDIA_ID is passed to grant, and a null request is ignored.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            request?.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
        }

        /**
         * This variant drops requestedOrientation and uses the two-argument handler.
         */
        override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {
            onShowCustomView(view, callback)
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // A null view is ignored. If the fragment view is already gone, nothing is shown and
            // the callback is not stored. A view that is already in the container is not added a
            // second time.
            view?.let { customView ->
                val binding = binding ?: return
                binding.customView.apply {
                    visibility = View.VISIBLE
                    if (indexOfChild(customView) == -1) addView(customView)
                }
                customViewCallback = callback
                // Broadcast about state of player
                (parentFragment?.parentFragment as? SelectionListener)?.onSelected(this@VideoWebFragment)
            }
        }

        /**
         * This does nothing once the binding is null. Otherwise it hides and empties the
         * container, then reports that nothing is selected.
         */
        override fun onHideCustomView() {
            val binding = binding ?: return
            binding.customView.apply {
                visibility = View.GONE
                removeAllViews()
            }
            customViewCallback = null
            // Broadcast about state of player
            (parentFragment?.parentFragment as? SelectionListener)?.onSelected(null)
        }

        /**
         * The view is inflated only once and cached in this client. It is inflated without a
         * parent, and the method returns null while the fragment has no context.
         */
        override fun getVideoLoadingProgressView(): View? {
            val context = context ?: return null
            if (loadingProgressView == null) {
                loadingProgressView = LayoutInflater.from(context).inflate(R.layout.item_load_max, null)
            }
            return loadingProgressView
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The info is stored under the key that matchVideoInfo reads lazily, so it must be
         * Serializable.
         */
        fun newInstance(matchVideoInfo: VideoInfo.MatchVideoInfo): VideoWebFragment =
            VideoWebFragment().apply { arguments = bundleOf("matchVideoInfo" to matchVideoInfo) }
    }

}
