/*
 * Fragment base that shows a web view and loads it from the view model's state: a URL, a
 * saved-state bundle or an HTML string. On save, the web view's state goes into a bundle kept on
 * the view model; when the binding is next created, that bundle is posted back as a bundle state
 * and cleared, so it is restored once. Layout, progress bar, toolbar background and refresh are
 * fixed here.
 */
package app.ui.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.jalvedor.AbstractWebViewModel
import app.binding.WebViewBinding
import app.ui.base3.WebViewFragment2 as BaseWebViewFragment
import com.welteza.app.model.ColorChanger.Model.ViewBackground
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.WebViewState

abstract class WebViewFragment2 : BaseWebViewFragment<WebViewBinding>() {

    abstract val viewModel: AbstractWebViewModel

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Updates are tied to the view's lifecycle, and a null state is ignored.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            when (state) {
                is WebViewState.StateUrl -> binding?.webView?.apply {
                    clearHistoryPending = true
                    // Any page still loading is stopped before the new URL is loaded, after
                    // clearHistoryPending is set.
                    stopLoading()
                    loadUrl(state.url)
                }
                is WebViewState.StateBundle -> binding?.webView?.apply {
                    restoreState(state.state)
                }
                is WebViewState.StateHtml -> binding?.webView?.apply {
                    loadData(state.html, "text/html", "utf-8")
                }
            }
        }
    }

    override fun onBindingCreated(binding: WebViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Clearing savedBundle after posting keeps a later binding from restoring the same state
        // again.
        viewModel.savedBundle?.let {
            viewModel.stateLiveData.postValue(WebViewState.StateBundle(it))
            viewModel.savedBundle = null
        }

    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // outState is copied into a new bundle and the web view writes into the copy, so outState
        // itself gets none of the web view state.
        val savedBundle = Bundle().apply {
            putAll(outState)
        }.also {
            binding?.webView?.saveState(it)
        }

        viewModel.savedBundle = savedBundle
    }

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding {
        return WebViewBinding.inflate(inflater, container)
    }

    final override fun getProgressBar(): ProgressBar? = binding?.progressBar
    final override fun createContainerLayout(binding: WebViewBinding): FrameLayout {
        return binding.toolbarContainer
    }

    final override fun getViewBackgrounds(appColors: ColorConfig, binding: WebViewBinding): List<ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(
            binding.toolbarContainer
        ), appColors)
    }

    final override fun getWebView(): WebView? = binding?.webView

    final override fun setupWebView() {
    }

    final override fun createViewModel(): AbstractWebViewModel = viewModel

    final override fun onRefresh() {
        viewModel.wannaRefresh()
    }
}
