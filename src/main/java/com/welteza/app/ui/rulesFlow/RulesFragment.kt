/*
 * Shows a rules page in a WebView inside a drawer screen, with the view model's urlState deciding
 * what the WebView shows: a URL, a saved state bundle or raw HTML. On pause the WebView state is
 * saved on the view model, and when the binding is recreated it is posted back as a bundle state,
 * so the page outlives view recreation. Back presses first walk the page history, and refresh
 * cancels the running load job before starting a new one.
 */
package com.welteza.app.ui.rulesFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.binding.WebViewBinding
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.WebViewState
import com.welteza.app.model.textWrapper.toTextWrapper
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.rules.RulesChromeClient
import com.welteza.app.ui.rulesFlow.RulesFragmentArgs
import app.rules.RulesPopupAction
import app.rules.RulesRetryAction
import app.rules.RulesViewModel
import app.rules.RulesWebViewClient
import app.ui.support.setupWebInterface
import app.toolbar.BaseToolbar
import app.toolbar.WebToolbarListener
import app.toolbar.WebViewToolbar
import app.common.util.StringUtils

class RulesFragment : BaseDrawerFragment<WebViewBinding>(), WebToolbarListener {

    /**
     * Parsed from screenArguments only once, on first access.
     */
    private val args by lazy { RulesFragmentArgs.fromBundle(screenArguments) }
    internal val viewModel by viewModel<RulesViewModel>()

    override fun getNavBundle(): MainNavCmdBundle {
        // With no bundle in the arguments, the drawer bundle is used.
        return args.mainNavCmdBundle ?: MainNavCmdBundle.drawer
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; null states and
        // a missing binding are skipped.
        viewModel.urlState?.observe(viewLifecycleOwner) { state ->
            state ?: return@observe

            val binding = binding ?: return@observe
            val webView = binding.webView

            when (state) {
                is WebViewState.StateUrl -> {
                    // If normalizeUri returns null, nothing loads and pendingLoad is left as it
                    // was.
                    StringUtils.normalizeUri(state.url)?.let { normalizeUrl ->
                        pendingLoad = true
                        webView.loadUrl(normalizeUrl)
                    }
                }
                is WebViewState.StateBundle -> {
                    // Reached from onBindingCreated, which posts the bundle saved in onPause.
                    webView.restoreState(state.state)
                }
                is WebViewState.StateHtml -> {
                    // Raw HTML is loaded with a text/html MIME type and utf-8 encoding.
                    webView.loadData(state.html, "text/html", "utf-8")
                }
            }
        }
    }

    override fun onBindingCreated(binding: WebViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Restore the page state saved in onPause, if any
        viewModel.savedState?.let {
            // Posting routes the restore through the observer above rather than restoring here
            // directly.
            viewModel.urlState.postValue(WebViewState.StateBundle(it))
            // Cleared so the same saved bundle is restored only once.
            viewModel.savedState = null
        }

        val webView = binding.webView
        // Hooks the page interface to this fragment, with popup and retry actions that hold a
        // reference back to it.
        webView.setupWebInterface(logger, this, RulesPopupAction(this), RulesRetryAction(this))
        webView.settings.also {
            it.javaScriptEnabled = true
            it.domStorageEnabled = true
            it.loadsImagesAutomatically = true
            it.javaScriptCanOpenWindowsAutomatically = true
        }
        webView.requestFocus(View.FOCUS_DOWN)
        webView.webViewClient = RulesWebViewClient(this)
        webView.webChromeClient = RulesChromeClient(binding)
    }

    override fun createPresenter(activity: FragmentActivity, binding: WebViewBinding): BaseToolbar {
        return WebViewToolbar(
            this, R.string.rules.toTextWrapper(), activity, binding.toolbarContainer, getNavBundle()
        )
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: WebViewBinding
    ): List<ColorChanger.Model.ViewBackground> = createViewBackgrounds(
        arrayOf<View>(binding.toolbarContainer), config
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding {
        return WebViewBinding.inflate(inflater, container)
    }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    /**
     * True only when the WebView has history and has stepped back; with no binding or no history,
     * the key is left to other handlers.
     */
    override fun isKeyConsumed(): Boolean {
        return binding?.webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     * Starts true and is set true again before each URL load and on each refresh.
     */
    var pendingLoad = true

    override fun onRefresh() {
        binding?.webView?.let {
            it.stopLoading()
            pendingLoad = true
            // Cancelling first means a stale load cannot finish after the new one starts; the new
            // job is stored so the next refresh can cancel it in turn.
            viewModel.loadJob?.cancel()
            viewModel.loadJob = null
            viewModel.loadJob = viewModel.launch {
                viewModel.rulesUrlLoadCoroutine()
            }
        }
    }

    override fun onDestroyView() {
        // Destroyed before super so the binding is still reachable.
        binding?.webView?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding?.webView?.also {
            it.onPause()
            val state = Bundle()
            // The bundle is kept on the view model, which outlives this view, and onBindingCreated
            // consumes it.
            it.saveState(state)
            viewModel.savedState = state
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    override fun getScreen(): Screen {
        return OtherScreens.RULES
    }
}
