/*
 * Shows statistics in a full-height bottom sheet that hosts a WebView. The view model supplies the
 * bundle, a view state for the content height and the expand and collapse buttons, and WebView
 * states that the observers turn into a URL load, a history restore or inline HTML. On save, the
 * WebView state is kept on the view model and replayed when the binding is created again. Through
 * the web interface the page can close the dialog or ask for a refresh.
 */
package app.statistics

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import animation.AnimationUtils
import app.common.util.applyContentHeight
import app.common.util.getScreenSize
import app.common.util.replaceUrlPlaceholders
import app.common.util.setOnClickAction
import app.common.util.setVisible
import androidx.core.os.BundleCompat
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import app.actions.Logger
import app.ui.support.setupWebInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import com.welteza.app.kz.databinding.DialogStatisticsBinding
import com.welteza.app.model.StatisticsDialogBundle
import com.welteza.app.model.WebViewState
import java.net.URI
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StatisticsDialogFragment : BaseBottomSheetDialogFragment<DialogStatisticsBinding>() {
    /**
     * Set before each URL load and cleared by the web client after the first page finishes, so the
     * history from before that load is wiped.
     */
    internal var isInitialLoad = true
    internal val controller: Logger get() = controllerLazy.value
    internal val viewModel: StatisticsViewModel by viewModel {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 the typed getter is used; older releases cast the plain result.
                // Either way a missing argument fails here.
                BundleCompat.getSerializable(requireArguments(), "statistics_dialog_bundle", StatisticsDialogBundle::class.java)!!
            } else {
                requireArguments().getSerializable("statistics_dialog_bundle") as StatisticsDialogBundle
            }
        )
    }

    override fun isKeyConsumed(): Boolean {
        // Back presses step through the WebView's history first and reach the dialog only when
        // there is nothing left to go back to.
        return if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
            true
        } else {
            false
        }
    }

    override fun onDestroyView() {
        binding?.run {
            webView.destroy()
        }

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding?.run {
            webView.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.run {
            webView.onResume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A separate bundle takes a copy of the outgoing state plus the WebView's own state. It is
        // kept on the view model, which outlives the view, and onBindingCreated replays it once.
        val bundle = Bundle()
        bundle.putAll(outState)
        binding?.run {
            webView.saveState(bundle)
        }
        viewModel.savedState = bundle
    }

    override fun getThemeResId(isDark: Boolean): Int {
        return if (isDark) R.style.BottomSheetDialogStyleNoBlur_Dark
        else R.style.BottomSheetDialogStyleNoBlur_Light
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogStatisticsBinding {
        return DialogStatisticsBinding.inflate(inflater, container, false)
    }

    override fun getScreenConfig(): BaseViewModel {
        return viewModel
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.viewStateFlow.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe
            binding?.run {
                // The non-short-circuit or makes all three updates run even after an earlier one
                // reports a change.
                val isAnythingChanged = applyContentHeight(viewState.contentHeight, content) or
                        setVisible(expandButton, viewState.isExpandButtonVisible) or
                        setVisible(collapseButton, viewState.isCollapseButtonVisible)
                // Changes within 500 ms of view creation are applied without animation, so the
                // first layout does not animate.
                if (isAnythingChanged && System.currentTimeMillis() - viewCreatedMillis > 500) {
                    AnimationUtils.playShowAnimation(content)
                }
            }
        }

        viewModel.webViewStates.observe(viewLifecycleOwner){ state ->
            state ?: return@observe
            binding?.run {
                if (state is WebViewState.StateUrl) {
                    // Marks a fresh load so the web client clears history once the page finishes;
                    // stopLoading drops any page still in progress.
                    isInitialLoad = true
                    webView.stopLoading()
                    webView.loadUrl(state.url)
                } else if (state is WebViewState.StateBundle) {
                    webView.restoreState(state.state)
                } else if (state is WebViewState.StateHtml) {
                    webView.loadData(state.html, "text/html", "utf-8")
                }
            }
        }
    }

    override fun onBindingCreated(binding: DialogStatisticsBinding, savedInstanceState: Bundle?) {
        binding.run {
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.setupWebInterface(controller, this@StatisticsDialogFragment,
                onCloseMessage = {
                    dismissAllowingStateLoss()
                },
                onRefreshMessage = {
                    val url = viewModel.bundle.url.replaceUrlPlaceholders()?.let{ url ->
                        if (url.isBlank()) {
                            null
                        } else {
                            // A null or blank URL after placeholder replacement posts nothing.
                            // Otherwise the URL is normalized, so a path like /a/../b becomes /b.
                            // If the URL cannot be parsed, the raw string is used.
                            try {
                                URI(url).normalize().toASCIIString()
                            } catch (e: Throwable) {
                                url
                            }
                        }
                    }
                    url?.let{
                        // A refresh goes through the same observer as the first load, which resets
                        // isInitialLoad and reloads the page.
                        viewModel.webViewState.postValue(
                            WebViewState.StateUrl(it)
                        )
                    }
                }
            )

            val ws = webView.settings
            // Caching is off, so each load fetches fresh statistics. Scripts, DOM storage and
            // script-opened windows are enabled for the page.
            ws.cacheMode = WebSettings.LOAD_NO_CACHE
            ws.javaScriptEnabled = true
            ws.domStorageEnabled = true
            ws.loadsImagesAutomatically = true
            ws.javaScriptCanOpenWindowsAutomatically = true


            CookieManager.getInstance().setAcceptCookie(true)
            // Third-party cookies are accepted for this WebView, and the web client syncs cookies
            // after each page.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

            webView.requestFocus(View.FOCUS_DOWN)
            webView.webViewClient = StatisticsWebViewClient(this@StatisticsDialogFragment)
            webView.webChromeClient = StatisticsWebChromeClient(this@StatisticsDialogFragment, binding)

            closeButton.setOnClickAction(CloseButtonAction(this@StatisticsDialogFragment))
            expandButton.setOnClickAction(ExpandStatisticsAction(this@StatisticsDialogFragment))
            collapseButton.setOnClickAction(CollapseStatisticsAction(this@StatisticsDialogFragment))
            outsideContent.setOnClickAction(DismissStatisticsDialogAction(this@StatisticsDialogFragment))

            // State saved before a recreation is replayed exactly once. Clearing it keeps a later
            // view from restoring stale history.
            viewModel.savedState?.let {
                viewModel.webViewState.postValue(WebViewState.StateBundle(it))
                viewModel.savedState = null
            }

        }
    }

    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        // A peek height equal to the screen height, with dragging off, keeps the sheet fully open
        // and fixed. The sheet fills its parent and stays transparent, so the content's own height
        // and the outside area show.
        bottomSheetBehavior.peekHeight = requireContext().getScreenSize().y
        bottomSheetBehavior.isDraggable = false
        val layoutParams = bottomSheetView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetView.layoutParams = layoutParams
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /** A dialog for the bundle's statistics; the bundle goes into the arguments. */
        fun newInstance(statisticsDialogBundle: StatisticsDialogBundle): StatisticsDialogFragment =
            StatisticsDialogFragment().apply {
                arguments = Bundle().apply { putSerializable("statistics_dialog_bundle", statisticsDialogBundle) }
            }
    }
}
