/*
 * Base for the app's activities. In onCreate it picks a light or dark style from the global theme
 * setting and sets content from a binding, a layout id or a view. It then builds a loading dialog
 * and the nav controller, and lets the subclass set up its views before any view model is
 * observed. View models from createModules, plus the injected AppViewModel, get onEnter and onExit
 * on start and stop, and send navigation commands and messages to this activity; the
 * MessageDispatcher shows those messages until onDestroy clears it. Back presses and key events go
 * first to registered key listeners, and new intents go to the deep link handler and, when it
 * declines, to registered intent handlers.
 */
package com.welteza.app.uiCore

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.domain.auth.UserSession
import app.ui.base3.BaseViewModel
import base.DeepLinkHandler
import base.DeepLinkHost
import app.ui.base3.FeatureFlags
import com.welteza.app.BaseApplication
import com.welteza.app.kz.R
import com.welteza.app.model.Global
import com.welteza.app.model.UITheme
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.yariksoffice.lingver.Lingver
import app.ui.listeners.Resettable
import app.config.AppSettings
import com.welteza.app.deepLink.DeepLinkAnalyzer
import com.welteza.app.deepLink.DeepLinkResolver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.model.forUISettings.UITheme as StyleUITheme
import kotlinx.coroutines.launch
import app.ui.card.IntentHandler
import app.ui.card.IntentListenerRegistry
import app.ui.card.KeyEventListener
import app.ui.card.KeyEventRegistry
import app.actions.ActivitySizeProvider
import app.actions.LoadingStateHolder
import app.actions.Logger
import app.actions.MatchesFlowProvider
import app.actions.NavCmdPipeline
import app.cyvoza.handler.MessageDispatcher
import app.cyvoza.handler.UIMessageHost
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.ui.common.other.UIMessageReceiver
import app.userheader.NavCmdEvents
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.player.AnchoredPopup
import app.ui.support.AppViewModel
import app.ui.support.wannaOpenSupportChat
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.isDarkTheme

/**
 * Subclasses change behaviour through the open hooks, while the final overrides keep key, intent,
 * result and message routing the same for every activity.
 */
abstract class BaseActivity : AppCompatActivity(), KeyEventRegistry, IntentListenerRegistry, KoinComponent,
    UIMessageHost, Resettable, NavCmdEvents, DeepLinkHost, UIMessageReceiver {

    /**
     * Called once in onCreate, after the loading dialog is built; if it returns null,
     * getNavController is asked again after setupViews or prepareActivity.
     */
    open fun createNavController(): NavController? = null

    /**
     * Called anew from onStart, onStop, observeViewModels and receiveUIMessage, and each time the
     * injected AppViewModel is appended after the returned list.
     */
    open fun createModules(): List<BaseViewModel> = emptyList()

    /**
     * Activities whose content is one binding give it here; the others leave it null and give
     * their content through [setContent].
     */
    open fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding? = null

    /**
     * Called only when inflateBinding returned a binding, after the loading-state collector is
     * launched and before observeViewModels.
     */
    open fun setupViews(binding: ViewBinding, savedInstanceState: Bundle?) {}

    /**
     * onCreate calls this before super.onCreate, so the style is applied before any view is
     * inflated; true maps to StyleUITheme.DARK, false to LIGHT.
     */
    open fun getThemeResId(isDarkTheme: Boolean): Int =
        styleResIdForUITheme(if (isDarkTheme) StyleUITheme.DARK else StyleUITheme.LIGHT)

    /**
     * The style each theme of the UI settings puts on this activity.
     */
    open fun styleResIdForUITheme(uiTheme: StyleUITheme): Int = uiTheme.styleRedId

    /**
     * Where content comes from when [inflateBinding] gives none: a layout id or a view.
     */
    open val setContent: SetContent
        get() = SetContent.VIEW

    /**
     * Reached only when inflateBinding gives null and setContent is LAYOUT_RES_ID, so a subclass
     * choosing that mode has to override it or onCreate throws.
     */
    open fun getSetContentLayoutResId(): Int =
        throw IllegalStateException("${javaClass.simpleName} gives no layoutResId for setContentView()")

    /**
     * Reached when inflateBinding gives null and setContent is not LAYOUT_RES_ID; with the default
     * VIEW, a subclass without a binding has to override it or onCreate throws.
     */
    open fun getSetContentView(): View =
        throw IllegalStateException("${javaClass.simpleName} gives no view for setContentView()")

    /**
     * Runs once the content is set and before the view models are observed.
     */
    open fun prepareActivity(savedInstanceState: Bundle?) {}

    /**
     * View models of the older screens that the subclasses give; their messages are shown like
     * those of [createModules].
     */
    open fun getViewModels(): List<com.welteza.app.uiCore.BaseViewModel> = emptyList()

    /**
     * Returns the field set from createNavController; onCreate reads it only when that field is
     * still null after setupViews or prepareActivity, so an override can return a controller made
     * there.
     */
    open fun getNavController(): NavController? = navController

    /**
     * Koin's inject is lazy, so these are resolved on first access, not when the activity is
     * constructed.
     */
    val olimpAppEnvironment: OlimpAppEnvironment by inject()

    val remoteSettingsGetter: RemoteSettingsGetter by inject()

    val deepLinkAnalyzer: DeepLinkAnalyzer by inject()

    /**
     * Resolves the deep links this activity is asked to open; made once, on first use.
     */
    override val deepLinkResolver: DeepLinkResolver by lazy { createDeepLinkResolver() }

    /**
     * By default no deep link is taken here; activities that open them give their own resolver.
     */
    open fun createDeepLinkResolver(): DeepLinkResolver = object : DeepLinkResolver {
        // Every link, null included, is declined.
        override fun resolveDeepLink(deepLink: DeepLink?): Boolean = false
    }

    /**
     * After a log out the user starts over from the main screen.
     */
    open fun handleLogOutEvent() {
        openMainActivity()
    }

    /**
     * Positive answer of a dialog this activity showed; nothing to do by default.
     */
    open fun onDialogPositiveActionClicked(id: Int, data: Map<String, Any?>) {}

    /**
     * The JVM name keeps this property's getter from clashing with the open getNavController()
     * function, which has the same signature.
     */
    @get:JvmName("getCreatedNavController")
    var navController: NavController? = null

    /**
     * Only clearLoadingDialogHolder dismisses and clears it here.
     */
    var loadingDialogHolder: AnchoredPopup? = null
    /**
     * Built in onCreate, shown or hidden by the loading-state collector, and dismissed and dropped
     * in onDestroy.
     */
    var loadingDialog: AlertDialog? = null
    /**
     * Set to the wall-clock time in onCreate, right after the content is set.
     */
    var startTimeMillis: Long = 0

    /**
     * Built with this activity when the object is constructed; final, so every subclass hands
     * links to the same handler.
     */
    final override val deepLinkHandler: DeepLinkHandler = DeepLinkHandler(this)

    val logger by inject<Logger>()
    val session by inject<MatchesFlowProvider>()
    val userSession by inject<UserSession>()
    private val messages by inject<AppSettings>()
    private val appsFlyer by inject<ActivitySizeProvider>()
    private val interactor by viewModel<AppViewModel>()
    private val analytics by inject<NavCmdPipeline>()
    private val theme by inject<LoadingStateHolder>()
    /**
     * Each handler added here receives, in the order added, every new intent the deep link handler
     * does not take.
     */
    private val activityListeners = arrayListOf<IntentHandler>()
    private val lifecycleBinder = MessageDispatcher()
    /**
     * onBackPressed and dispatchKeyEvent consult these in insertion order, and the first one that
     * consumes the event stops the rest.
     */
    private val keyListeners = mutableListOf<KeyEventListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // SYSTEM defers to the device's dark setting; DARK and LIGHT force the choice whatever the
        // device says.
        val isDarkTheme = when (Global.uiTheme) {
            UITheme.DARK -> true
            UITheme.LIGHT -> false
            UITheme.SYSTEM -> isDarkTheme(this)
        }
        setTheme(getThemeResId(isDarkTheme))
        super.onCreate(savedInstanceState)

        // A binding takes precedence over setContent: with a binding and setContent ==
        // LAYOUT_RES_ID, getSetContentLayoutResId is never called.
        val binding: ViewBinding? = inflateBinding(layoutInflater)
        when {
            binding != null -> setContentView(binding.root)
            setContent == SetContent.LAYOUT_RES_ID -> setContentView(getSetContentLayoutResId())
            else -> setContentView(getSetContentView())
        }
        F().x()
        startTimeMillis = System.currentTimeMillis()

        // Once per process: create a WebView, then re-apply the saved locale
        if (Build.VERSION.SDK_INT >= 24) {
            // The flag is cleared only after the WebView is made and destroyed, so if that throws
            // the flag stays set and the next activity created tries again.
            if (BaseApplication.isMainProcess && FeatureFlags.enabled) {
                try {
                    WebView(this).destroy()
                    FeatureFlags.enabled = false
                    val lingver = Lingver.getInstance()
                    try {
                        // Locale failures are caught on their own, so the flag stays cleared even
                        // when setLocale throws.
                        lingver.setLocale(this, lingver.getLocale())
                    } catch (th: Throwable) {
                        // ignored
                    }
                } catch (th: Throwable) {
                    // ignored
                }
            }
        }

        val appsFlyerInstance = appsFlyer
        appsFlyerInstance.measure(this)

        // The dispatcher gets this activity before any message flow is attached in
        // observeViewModels.
        lifecycleBinder.setHandler(this)

        val builder = AlertDialog.Builder(this)
        builder.setView(R.layout.dialog_block_load)
        val loadingDialog = builder.create()
        // The transparent window background leaves only the layout's own content visible.
        loadingDialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        this.loadingDialog = loadingDialog

        navController = createNavController()

        val isLoadingFlow = theme.isLoading
        // repeatOnLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on the next start, so the dialog follows the loading state only while the activity is
        // visible.
        val minState = Lifecycle.State.STARTED
        val lifecycle = lifecycle
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(minState) {
                isLoadingFlow.collect { isLoading ->
                    if (isLoading) {
                        // The isShowing checks mean that repeated true or false values never show
                        // or dismiss the dialog twice.
                        if (loadingDialog?.isShowing == false) {
                            loadingDialog?.show()
                        }
                    } else {
                        if (loadingDialog?.isShowing == true) {
                            loadingDialog?.dismiss()
                        }
                    }
                }
            }
        }

        // Subclass views are set up before view models are observed, so their handlers exist
        // before the first events arrive.
        // Activities without a binding of their own set up their views in prepareActivity.
        if (binding != null) setupViews(binding, savedInstanceState) else prepareActivity(savedInstanceState)
        // Older activities make their controller in prepareActivity.
        if (navController == null) navController = getNavController()
        // Runs after setupViews or prepareActivity, so the nav controller a subclass made there is
        // in place before the first navigation command arrives.
        observeViewModels()

        // Watch keyboard visibility until this activity is destroyed
        KeyboardVisibilityEvent.setEventListener(this, object : KeyboardVisibilityEventListener {
            // Closing the keyboard clears focus from whichever view held it; opening it changes
            // nothing.
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen) {
                    currentFocus?.clearFocus()
                }
            }
        })
    }

    /**
     * The link read from the intent goes to deepLinkHandler with empty params; only if that
     * returns false does each intent handler get the raw intent.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logger.logWithTag("onNewIntent intent = $intent", "APPS_FLYER_DEBUG_TAG")
        val params = emptyMap<String, Any>()
        val deepLink = ActivityFragmentManagerHelper.getDeepLinkUri(intent)
        if (!deepLinkHandler.handle(deepLink, params)) {
            activityListeners.forEach { handler -> handler.handleIntent(intent) }
        }
    }

    override fun navigate(destinationId: Int, data: Map<String, Any?>) {
        // No-op by default
    }

    override fun openNavCmd(actionName: String?, navCmd: NavCmd) {
        // The command runs against this activity, and actionName is not used.
        navCmd.execute(this)
    }

    final override fun onSuccess(data: Map<*, *>) {
        // No-op
    }

    final override fun onFailure(data: Map<*, *>) {
        // No-op
    }

    final override fun addIntentHandler(listener: IntentHandler) {
        activityListeners.add(listener)
    }

    final override fun removeIntentHandler(listener: IntentHandler) {
        activityListeners.remove(listener)
    }

    /**
     * Results go to every top-level fragment; for a NavHostFragment they go to its child fragments
     * instead of the host, so screens inside the navigation graph receive them.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is NavHostFragment -> {
                    fragment.childFragmentManager.fragments.forEach { navFragment ->
                        navFragment.onActivityResult(requestCode, resultCode, data)
                    }
                }
                else -> fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        for (keySubscriber in keyListeners) {
            // The first listener that reports the key consumed ends the back press; with no
            // listeners, or none consuming, default back handling runs.
            if (keySubscriber.isKeyConsumed()) return
        }
        super.onBackPressed()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        for (item in keyListeners) {
            // A true result from any listener marks the event handled, and later listeners and the
            // framework never see it.
            if (item.dispatchKeyEvent(event)) return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onStart() {
        // On every start, after the framework's onStart, each module gets onEnter, with
        // AppViewModel last.
        super.onStart()
        (createModules() + interactor).forEach(BaseViewModel::onEnter)
    }

    override fun onStop() {
        // Mirrors onStart: each module gets onExit on every stop, after the framework's onStop.
        super.onStop()
        (createModules() + interactor).forEach(BaseViewModel::onExit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing before dropping the reference keeps the dialog's window from outliving the
        // activity.
        loadingDialog?.dismiss(); loadingDialog = null
        navController = null
        lifecycleBinder.clear()
    }

    final override fun addKeyListener(listener: KeyEventListener) {
        keyListeners.add(listener)
    }

    final override fun removeKeyListener(listener: KeyEventListener) {
        keyListeners.remove(listener)
    }

    final override val lifecycleOwner: LifecycleOwner get() = this

    final override fun getActivity(): Activity? = this

    /**
     * Resetting runs AppViewModel's wannaOpenSupportChat inside that view model's own launch.
     */
    final override fun reset() {
        interactor.launch { interactor.wannaOpenSupportChat() }
    }

    /**
     * Dismisses any open popup and drops it; calling it with none held does nothing.
     */
    fun clearLoadingDialogHolder() {
        loadingDialogHolder?.dismiss()
        loadingDialogHolder = null
    }

    /**
     * Open, so subclasses can add observers. Each module and AppViewModel sends nav commands to
     * this activity and message events to the dispatcher, while the older view models from
     * getViewModels send only messages.
     */
    open fun observeViewModels() {
        (createModules() + interactor).forEach { viewModel ->
            viewModel.navCommands.observeNavCommands(this)
            lifecycleBinder.observeMessages(viewModel.messageEvents)
        }
        getViewModels().forEach { lifecycleBinder.observeMessages(it.messageEvent) }
        // Any non-null history reset event sends the user to MainActivity; null values are
        // ignored.
        session.historyResetEvents.observe(this) { event ->
            if (event != null) {
                openMainActivity()
            }
        }
        // Commands from the injected NavCmdPipeline flow are run against this activity like those
        // of the view models.
        analytics.getFlow().observeNavCommands(this)
    }

    /**
     * A fragment's message for this activity goes to its first view model, whose messages the
     * dispatcher shows.
     */
    final override fun receiveUIMessage(uiMessage: UIMessage) {
        (createModules() + interactor).first().postUiMessage(uiMessage)
    }

    open fun openMainActivity() {
        val moveIntent = Intent(this, MainActivity::class.java)
        // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
        // finished and receives this intent; this activity is not finished explicitly here.
        moveIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(moveIntent)
    }

    companion object {
        const val defaultState: Int = 0
    }
}
