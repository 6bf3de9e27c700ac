/*
 * Hosts a web game in a WebView on a drawer screen, with a reload toolbar whose title, balance
 * button and drawer behaviour depend on the remote game model matched to this screen.
 * onBindingCreated configures the WebView and lets the subclass start loading. After that, the
 * view model's view-state stream decides whether the WebView, error view or need-auth view is
 * shown, and what content the WebView loads. Page state moves through the view model:
 * onDestroyView stores it as Saved content, and onSaveInstanceState swaps Success content for
 * Empty. When the model allows any orientation, landscape calls setFullScreen with hidden set,
 * hides the toolbar and bottom buttons and locks the drawer, and showFullScreen reverses this.
 */
package app.webgame

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import actions.Action
import actions.ActionDispatcher
import actions.ActionListener
import app.binding.WebGameBinding
import app.common.util.containsAnalyticsValueIn
import app.common.util.findBottomAppBarButtons
import app.common.util.findDrawerLayout
import app.common.util.setTopMargin
import app.common.util.resetFullScreen
import app.common.util.setBottomMargin
import app.common.util.setFullScreen
import app.common.util.setOnClickAction
import app.common.util.setViewVisibility
import app.common.util.setVisible
import app.common.util.updateProgress
import app.toolbar.BaseToolbar
import app.toolbar.ReloadToolbar
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.ui.support.setupWebInterface
import com.welteza.app.kz.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.remote.model.InfoSettings
import com.welteza.app.remote.model.RemoteWebGameModel
import com.welteza.app.uiCore.widget.NeedAuthView
import com.welteza.app.uiCore.widget.errorView.ErrorView

abstract class WebGameFragment : BaseDrawerFragment<ViewBinding>(), ActionListener {

    /**
     * Pending file-chooser request; the launcher below hands it the chosen URIs and then clears
     * it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Null until createPresenter assigns it, and every use null-checks it, so button wiring and
     * balance updates are skipped before then.
     */
    var toolbarView: ReloadToolbar? = null
    /**
     * Toolbar height in pixels, read lazily on first use; it is the margin offset used while the
     * toolbar is visible.
     */
    val toolbarSizeDelegate = lazy { resources.getDimensionPixelSize(R.dimen.toolbarSize) }

    /**
     * Set true after each fresh URL or HTML load and in resetWebView; restoring Saved state leaves
     * it unchanged.
     */
    var shouldReload = true

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created; parseResult turns the result code and returned intent into
     * the URI array, or null when the result is not OK.
     */
    val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        filePathCallback?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(
                result.resultCode,
                result.run { data }
            )
        )
        // Cleared so one request is answered once, and a later result without a pending request
        // does nothing.
        filePathCallback = null
    }

    /**
     * Supplies the view-state, progress and navigator streams observed in attachChildControllers,
     * and is returned as the root controller.
     */
    abstract val webGameViewModel: WGViewModel

    /**
     * Runs inside onBindingCreated after the WebView settings are applied and before the two
     * clients are assigned.
     */
    abstract fun loadWebGame()

    /**
     * Fallback toolbar title, used when the menu settings return an EmptyTextWrapper for this
     * screen's menu key.
     */
    abstract fun getDefaultToolbarTitle(): TextWrapper

    /**
     * Evaluated once per fragment instance: true only when a game model matches this screen and
     * sets isAnyOrientation; no model counts as false.
     */
    val anyOrientationDelegate = lazy { findWebGameModel()?.isAnyOrientation ?: false }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // createBinding always returns a WebGameBinding, so this cast holds for bindings this
        // fragment creates.
        binding as WebGameBinding

        binding.webView.run {
            // Installs the JavaScript bridge; close messages are routed to OpenPopupAction and
            // refresh messages to ReloadAction.
            setupWebInterface(
                logger = logger,
                fragment = this@WebGameFragment,
                onCloseMessage = OpenPopupAction(this@WebGameFragment),
                onRefreshMessage = ReloadAction(this@WebGameFragment)
            )
            // Wide viewport with overview mode fits the page width to the screen; JavaScript, DOM
            // storage and script-opened windows are enabled for the game page.
            settings.apply {
                setUseWideViewPort(true)
                setJavaScriptEnabled(true)
                setDomStorageEnabled(true)
                setLoadWithOverviewMode(true)
                setLoadsImagesAutomatically(true)
                setJavaScriptCanOpenWindowsAutomatically(true)
            }
            // Changes the WebView default only when the matched model supplies the flag; a null
            // model or null flag keeps the default.
            findWebGameModel()?.mediaPlaybackRequiresUserGesture?.let { mediaPlaybackRequiresUserGesture ->
                settings.setMediaPlaybackRequiresUserGesture(mediaPlaybackRequiresUserGesture)
            }
            loadWebGame()
            requestFocus(View.FOCUS_DOWN)
            webViewClient = WebGameViewClient(this@WebGameFragment)
            webChromeClient = WebGameChromeClient(this@WebGameFragment)
        }
        // Error-view actions come back to handleAction on this fragment.
        binding.errorView.setActionListener(this@WebGameFragment)
        binding.needAuthView.activity = activity

        toolbarView?.run {
            reloadButton.setOnClickAction(ReloadClickListener(this@WebGameFragment))
            balanceButton.setOnClickAction(HideOrdinarClickListener(this@WebGameFragment))
        }
    }

    /**
     * Looks up the six required children in a fixed order, moving missingId forward before each
     * lookup; the first null lookup ends the chain and falls through to the exception below.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_web_game, container, false)

        // Id of the first child view that could not be found
        var missingId = R.id.error_view
        val errorView = ViewBindings.findChildViewById<View>(view, R.id.error_view) as ErrorView?
        if (errorView != null) {
            missingId = R.id.indeterminate_progress_bar
            val indeterminateProgressBar = ViewBindings.findChildViewById<View>(view, R.id.indeterminate_progress_bar) as ProgressBar?
            if (indeterminateProgressBar != null) {
                missingId = R.id.need_auth_view
                val needAuthView = ViewBindings.findChildViewById<View>(view, R.id.need_auth_view) as NeedAuthView?
                if (needAuthView != null) {
                    missingId = R.id.progress_bar
                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar?
                    if (progressBar != null) {
                        // Throws ClassCastException if the layout root is not a FrameLayout; this
                        // runs only after the first four lookups succeed.
                        val rootLayout = view as FrameLayout
                        missingId = R.id.toolbar_container
                        val toolbarContainer = ViewBindings.findChildViewById<View>(view, R.id.toolbar_container) as FrameLayout?
                        if (toolbarContainer != null) {
                            missingId = R.id.web_view
                            val webView = ViewBindings.findChildViewById<View>(view, R.id.web_view) as WebView?
                            if (webView != null) {
                                return WebGameBinding(
                                    rootLayout,
                                    errorView,
                                    indeterminateProgressBar,
                                    needAuthView,
                                    progressBar,
                                    toolbarContainer,
                                    webView
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if error_view and indeterminate_progress_bar exist but need_auth_view does
        // not, missingId is still need_auth_view here, so the message names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createPresenter(activity: FragmentActivity, binding: ViewBinding): BaseToolbar {
        binding as WebGameBinding

        // Logs the matched game model, or null when none matches, under the web-view debug tag.
        logger.logWithTag(findWebGameModel(), "WEB_VIEW_DEBUG_TAG")

        val key = getNavBundle().menuItemKey
        // Label comes from the menu settings for the nav bundle's menu key; an EmptyTextWrapper
        // falls back to getDefaultToolbarTitle.
        val titleTW: TextWrapper = stakeTracker.menuSettings.getLabelTWByKey(key)
        val mode = getNavBundle()

        // The menu button's drawer behaviour uses the same isBalanceVisible flag that gates the
        // balance button; the toolbar is also stored in toolbarView.
        return ReloadToolbar(
            activity = activity,
            toolbarContainer = binding.toolbarContainer,
            mainNavCmdBundle = mode,
            titleTW = if (titleTW is EmptyTextWrapper) getDefaultToolbarTitle() else titleTW,
            openDrawerOnMenuButtonClick = balanceVisibleDelegate.value
        ).also { toolbarView = it }
    }

    /**
     * Computed on first read and then fixed for this instance, so later changes to the info
     * settings do not affect it.
     */
    val balanceVisibleDelegate = lazy { findWebGameModel()?.isBalanceVisible ?: false }

    /**
     * Only the toolbar container gets background colours from the config.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: ViewBinding): List<ColorChanger.Model.ViewBackground> {
        binding as WebGameBinding

        return createViewBackgrounds(arrayOf(binding.toolbarContainer), config = config)
    }

    /**
     * Black only when any orientation is enabled and the host is in landscape at this moment; a
     * null activity counts as not landscape.
     */
    override fun getColorConfig2(): ColorConfig {
        val isLandscape = isAnyOrientationEnabled()
                && activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        return if (isLandscape) ColorConfig.black else defaultColorConfig
    }

    fun isAnyOrientationEnabled(): Boolean {
        return anyOrientationDelegate.value
    }

    /**
     * Reads the current info settings on each call and returns the first model for which
     * containsAnalyticsValueIn holds against this screen's analytics value; with no screen or
     * analytics value nothing matches and the result is null.
     */
    fun findWebGameModel(): RemoteWebGameModel? {
        val infoSettings: InfoSettings = stakeTracker.infoFlow.value
        val webGameModels = infoSettings.webGamesSettings.remoteWebGameModels
        val screenName = getScreen()?.analyticsValue

        return webGameModels.firstOrNull { model ->
            screenName != null && model.screenName.containsAnalyticsValueIn(screenName)
        }
    }

    /**
     * Passes the fragment's resume on to the WebView; nothing happens when there is no binding.
     */
    override fun onResume() {
        super.onResume()
        val binding = this.binding as? WebGameBinding
        binding?.webView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        val binding = this.binding as? WebGameBinding
        binding?.webView?.onPause()
    }

    /**
     * Captures the page before the WebView is destroyed; the bundle replaces the view model's
     * content only when the state is Success, so a recreated view restores it through the Saved
     * branch instead of reloading, and any other state is left as it is.
     */
    override fun onDestroyView() {
        val binding = this.binding as? WebGameBinding
        binding?.let {
            val bundle = Bundle()
            it.webView.run {
                saveState(bundle)
                val viewState = webGameViewModel.viewState
                if (viewState.value is WebGameViewState.Success) {
                    viewState.value = WebGameViewState.Success(WebGameContent.Saved(bundle))
                }
                // saveState above must run before destroy, since the bundle is read from the live
                // WebView.
                destroy()
            }
        }
        // Leaving the screen undoes any landscape layout so the host gets back its toolbar, drawer
        // and bottom bar.
        if (isAnyOrientationEnabled()) {
            resetFullScreen(activity)
            showFullScreen()
        }
        super.onDestroyView()
    }

    override fun createRootController(): BaseViewModel {
        return webGameViewModel
    }

    /**
     * Sets the same bottom margin on the WebView and all four overlays so they stay aligned: 0 in
     * landscape, the toolbar height otherwise.
     */
    fun applyToolbarColor(offset: Int) {
        val binding = this.binding as? WebGameBinding
        binding?.apply {
            webView.setBottomMargin(offset)
            errorView.setBottomMargin(offset)
            progressBar.setBottomMargin(offset)
            needAuthView.setBottomMargin(offset)
            indeterminateProgressBar.setBottomMargin(offset)
        }
    }

    /**
     * Sets the same top margin on the WebView and overlays: 0 when the toolbar is hidden, the
     * toolbar height when it is shown.
     */
    fun resetToolbarColor(offset: Int) {
        val binding = this.binding as? WebGameBinding
        binding?.apply {
            webView.setTopMargin(offset)
            errorView.setTopMargin(offset)
            progressBar.setTopMargin(offset)
            needAuthView.setTopMargin(offset)
            indeterminateProgressBar.setTopMargin(offset)
        }
    }

    /**
     * Restores the windowed layout: setFullScreen with hidden false, toolbar shown with top
     * margins equal to its height, and drawer unlocked. Bottom margins and the bottom buttons are
     * restored only when the toolbar config does not hide the bottom menu.
     */
    fun showFullScreen() {
        val drawerLayout = findDrawerLayout(activity)
        val bottomAppBarButtons = findBottomAppBarButtons(activity)
        setFullScreen(activity, hidden = false)
        val binding = this.binding as? WebGameBinding
        binding?.toolbarContainer.setVisible(true)
        resetToolbarColor(offset = toolbarSizeDelegate.value)
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        if (getNavBundle().toolbarConfig.menuBottomHidden.not()) {
            applyToolbarColor(toolbarSizeDelegate.value)
            // show is posted to the bottom app bar, so it runs on a later pass of the main thread.
            bottomAppBarButtons?.let { buttons ->
                buttons.bottomAppBar.post { buttons.show() }
            }
        }
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for a new view.
        webGameViewModel.viewStateLiveData?.observe(viewLifecycleOwner) { viewState ->
            if (viewState == null) return@observe

            when (viewState) {
                is WebGameViewState.Error -> {
                    (binding as? WebGameBinding)?.apply {
                        errorView.setViewState(viewState.viewState)
                        webView.setVisible(false)
                        errorView.setVisible(true)
                        needAuthView.setVisible(false)
                    }
                }

                is WebGameViewState.LoadingState -> {
                    (binding as? WebGameBinding)?.apply {
                        webView.setVisible(false)
                        errorView.setVisible(false)
                        needAuthView.setVisible(false)
                    }
                }

                is WebGameViewState.Success -> {
                    (binding as? WebGameBinding)?.apply {
                        webView.setVisible(true)
                        errorView.setVisible(false)
                        needAuthView.setVisible(false)

                        // Url, Html and HtmlWithBaseUrl load fresh content and set shouldReload;
                        // Saved restores the bundle written in onDestroyView; Empty, written by
                        // onSaveInstanceState, leaves the current page untouched.
                        when (val content = viewState.content) {
                            is WebGameContent.Url -> {
                                webView.loadUrl(content.url)
                                shouldReload = true
                            }

                            is WebGameContent.Html -> {
                                webView.loadData(content.html, "text/html", "utf-8")
                                shouldReload = true
                            }

                            is WebGameContent.HtmlWithBaseUrl -> {
                                // The final null is the history URL.
                                webView.loadDataWithBaseURL(
                                    content.baseUrl,
                                    content.html,
                                    "text/html",
                                    "utf-8",
                                    null
                                )
                                shouldReload = true
                            }

                            is WebGameContent.Saved -> {
                                webView.restoreState(content.bundle)
                            }

                            WebGameContent.Empty -> {
                                // do nothing
                            }
                        }
                    }
                }

                is WebGameViewState.AuthRequiredState -> {
                    (binding as? WebGameBinding)?.apply {
                        webView.setVisible(false)
                        errorView.setVisible(false)
                        needAuthView.setVisible(true)
                    }
                }
            }

            // With any orientation enabled, Error, LoadingState and AuthRequiredState force the
            // windowed layout, while Success clears any requested orientation so the device can
            // rotate.
            if (isAnyOrientationEnabled()) {
                if (viewState is WebGameViewState.Error || viewState is WebGameViewState.LoadingState || viewState is WebGameViewState.AuthRequiredState) {
                    resetFullScreen(activity)
                    showFullScreen()
                } else if (viewState is WebGameViewState.Success) {
                    activity?.let { hostActivity ->
                        if (hostActivity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                            hostActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        }
                    }
                }
                animateDrawer()
            }
        }
        webGameViewModel.progressViewStateLiveData?.observe(viewLifecycleOwner) { viewState ->
            if (viewState == null) return@observe
            (binding as? WebGameBinding)?.apply {
                progressBar.updateProgress(viewState.progress, animate = true)
                // INVISIBLE rather than GONE keeps the bar's layout space; the indeterminate bar
                // follows isLoading on its own.
                setViewVisibility(if (viewState.isProgressVisible.not()) View.INVISIBLE else View.VISIBLE, progressBar)
                indeterminateProgressBar.setVisible(viewState.isLoading)
            }
        }

        webGameViewModel.navigator.viewState?.observe(viewLifecycleOwner) { viewState ->
            if (viewState == null) return@observe
            // The balance is shown only when both the navigator state and the matched game model
            // allow it.
            toolbarView?.balanceButton?.apply {
                setBalance(viewState.balanceText)
                setVisible(viewState.isBalanceVisible && balanceVisibleDelegate.value)
            }
        }
    }

    override fun handleAction(action: Action) {
        // Passes the action and this fragment to ActionDispatcher together with a lambda that runs
        // the view model's auth check.
        ActionDispatcher.dispatch(action, 4100, this) {
            webGameViewModel.checkAuth()
        }
    }

    /**
     * Stops the current load, blanks the page and clears history so back navigation cannot return
     * to the old game, then calls checkAuth; nothing happens when there is no binding.
     */
    fun resetWebView() {
        val binding = this.binding as? WebGameBinding
        binding?.let { binding ->
            shouldReload = true
            binding.webView.run {
                stopLoading()
                loadUrl("about:blank")
                clearHistory()
            }

            webGameViewModel.checkAuth()
        }
    }

    /**
     * Swaps Success content for Empty, so when the observer sees it again the WebView neither
     * reloads nor restores; other states are kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val viewState = webGameViewModel.viewState
        if (viewState.value is WebGameViewState.Success) {
            viewState.value = WebGameViewState.Success(WebGameContent.Empty)
        }
    }

    /**
     * Acts only when any orientation is enabled. Landscape calls setFullScreen with hidden true,
     * hides the toolbar, sets top margins to 0 and locks the drawer closed. When the bottom menu
     * is not hidden, it also sets bottom margins to 0 and hides the bottom buttons. Any other
     * orientation calls showFullScreen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isAnyOrientationEnabled()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val drawerLayout = findDrawerLayout(activity)
                val bottomAppBarButtons = findBottomAppBarButtons(activity)
                setFullScreen(activity, hidden = true)
                val binding = this.binding as? WebGameBinding
                binding?.toolbarContainer.setVisible(false)
                resetToolbarColor(offset = 0)
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

                if (getNavBundle().toolbarConfig.menuBottomHidden.not()) {
                    applyToolbarColor(offset = 0)
                    bottomAppBarButtons?.hide()
                }
            } else {
                showFullScreen()
            }
            animateDrawer()
        }
    }

    /**
     * Consumes the key only when the WebView has history, going one page back; otherwise, or with
     * no binding, it returns false so the caller handles the key.
     */
    override fun isKeyConsumed(): Boolean {
        val binding = this.binding as? WebGameBinding
        return binding?.let {
            it.webView.canGoBack().also { canGoBack ->
                if (canGoBack) {
                    it.webView.goBack()
                }
            }
        } ?: false
    }
}
