/*
 * Shows one bonus's rules page in a WebView, driven by the states that BonusInfoViewModel
 * publishes. Each state sets which of the web view, progress bar and error view is visible, and
 * whether the toolbar's right text is shown as a link to a PDF. onBindingCreated sets up the
 * WebView's JavaScript interface, clients and error actions before any page loads. createPresenter
 * stores the toolbar in a field that the state observer reads and onDestroyView clears; every use
 * is null-safe, so a missing toolbar only skips the PDF link. The back key first moves back
 * through the WebView's history, and pause, resume and destroy are passed on to the WebView.
 */
package com.welteza.app.ui.bonusInfoFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import bonusinfo2.BonusActionHandler
import bonusinfo2.BonusInfoNavArgs
import bonusinfo2.BonusWebViewClient
import bonusinfo2.LaunchBonusFlowAction
import bonusinfo2.OpenPopupAction
import bonusinfo2.OpenUrlAction
import bonusinfo2.ProgressWebChromeClient
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.binding.WebPageScreenBinding
import actions.ErrorDialogParams
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.toolbar.BaseToolbar
import app.toolbar.RightTextToolbar
import app.ui.support.setupWebInterface
import app.common.util.changeVisibility
import app.common.util.normalizeUri
import app.common.util.setOnClickAction
import app.common.util.setVisible

class BonusInfoFragment : BaseDrawerFragment<WebPageScreenBinding>() {

    override fun getScreen(): Screen = Screen.BONUS_RULES

    /**
     * Parsed lazily from screenArguments on first use; it supplies the bonus id for the view
     * model, the toolbar title and the navigation bundle.
     */
    private val args by lazy { BonusInfoNavArgs.fromBundle(screenArguments) }

    private var toolbar: RightTextToolbar? = null

    /**
     * Флаг показывающий нужно ли вызвать
     * [com.welteza.app.ui.bonusInfoFlow.BonusInfoState.Success] часть загрузку url
     */
    var urlLoadPending = true

    override fun createRootController(): BaseViewModel = viewModel

    /**
     * Koin creates it with args.id as the bonusId constructor parameter, and createRootController
     * hands the same instance to the base class.
     */
    internal val viewModel: BonusInfoViewModel by viewModel { parametersOf(args.id) }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Null states are skipped, and so is any state that arrives while there is no binding,
        // because the view is gone.
        viewModel.stateLiveData?.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            val binding = binding ?: return@observe

            val progressBar = binding.progressBar
            val errorView = binding.errorView
            val webView = binding.webView

            // Error shows only the error view, Loading shows only the progress bar, and Success
            // shows the web view only when htmlUrl is not blank. With a blank htmlUrl all three
            // views stay hidden.
            when (state) {
                is BonusInfoState.Error -> {
                    webView.setVisible(false)
                    progressBar.setVisible(false)
                    errorView.setVisible(true)
                    errorView.setViewState(state.state)
                    // The PDF link is hidden outside Success, so it never points at stale data
                    // while loading or after an error.
                    changeVisibility(View.GONE, toolbar?.rightTextView)
                }
                is BonusInfoState.LoadingState -> {
                    webView.setVisible(false)
                    progressBar.setVisible(true)
                    errorView.setVisible(false)
                    changeVisibility(View.GONE, toolbar?.rightTextView)
                }
                is BonusInfoState.Success -> {
                    val pdfUrl = state.info.pdfUrl.normalizeUri()
                    val htmlUrl = state.info.htmlUrl.normalizeUri()

                    // Позволяем вызвать загрузку url, только если [state] это [BonusInfoState.Success]
                    urlLoadPending = true

                    // Any load still in progress is stopped before the new URL loads, so a later
                    // Success, for example after a refresh, replaces the page and does not race
                    // the old load.
                    webView.stopLoading()
                    if (!htmlUrl.isNullOrBlank()) {
                        webView.loadUrl(htmlUrl)
                    }
                    webView.setVisible(!htmlUrl.isNullOrBlank())
                    progressBar.setVisible(false)
                    errorView.setVisible(false)

                    // When there is no PDF, the click listener is removed as well as hidden, so an
                    // OpenUrlAction from an earlier Success cannot still fire.
                    if (pdfUrl.isNullOrBlank()) {
                        toolbar?.rightTextView?.setOnClickListener(null)
                        changeVisibility(View.GONE, toolbar?.rightTextView)
                    } else {
                        (toolbar?.rightTextView).setOnClickAction(OpenUrlAction(this@BonusInfoFragment, pdfUrl))
                        changeVisibility(View.VISIBLE, toolbar?.rightTextView)
                    }
                }
            }
        }
    }

    override fun onBindingCreated(binding: WebPageScreenBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // JavaScript is enabled because the page talks to the app through the web interface, which
        // can open popups or launch the bonus flow.
        binding.webView.apply {
            setupWebInterface(
                logger,
                this@BonusInfoFragment,
                OpenPopupAction(this@BonusInfoFragment),
                LaunchBonusFlowAction(this@BonusInfoFragment)
            )
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                javaScriptCanOpenWindowsAutomatically = true
            }
            requestFocus(View.FOCUS_DOWN)
            webViewClient = BonusWebViewClient(this@BonusInfoFragment)
            webChromeClient = ProgressWebChromeClient(binding)
        }

        binding.errorView.apply {
            // The error view starts out with empty text wrappers, null values and all flags false,
            // and gets real content only when an Error state arrives. Its actions go to
            // BonusActionHandler.
            setViewState(ErrorDialogParams(
                EmptyTextWrapper,
                "",
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                EmptyTextWrapper,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false
            ))

            setActionListener(BonusActionHandler(this@BonusInfoFragment))
        }
    }

    override fun createPresenter(activity: FragmentActivity, binding: WebPageScreenBinding): BaseToolbar {
        // The right text is the underlined rules string. The instance is kept in the toolbar field
        // so the state observer can show it, hide it, or attach the PDF action to it.
        return RightTextToolbar(
            rightTW = R.string.rules_underline.toTextWrapper(),
            titleTW = args.title.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer,
            mainNavCmdBundle = getNavBundle()
        ).also {
            toolbar = it
        }
    }

    override fun getViewBackgrounds(colorConfig: ColorConfig, binding: WebPageScreenBinding): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container is recoloured from the colour config.
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), colorConfig)
    }

    override fun getNavBundle(): MainNavCmdBundle = args.mainNavCmdBundle

    /**
     * Returns true only when the WebView had history and went back. Otherwise, or with no binding,
     * it returns false so the base class handles the key.
     */
    override fun isKeyConsumed(): Boolean {
        val webView = binding?.webView ?: return false
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the base teardown runs, and the toolbar reference is
        // dropped afterwards so it does not outlive the view.
        binding?.webView?.destroy()
        super.onDestroyView()
        toolbar = null
    }

    override fun onPause() {
        super.onPause()
        // Lets the WebView pause its processing together with the screen, and resume it again in
        // onResume.
        binding?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebPageScreenBinding {
        // attachToRoot is false because the fragment attaches the returned root itself.
        return WebPageScreenBinding.inflate(inflater, container, false)
    }
}
