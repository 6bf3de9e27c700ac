/*
 * Base for view-binding fragments that wires each screen's lifecycle to its controllers, the host
 * activity's key dispatch, analytics and the bet coupon sheet. onCreateView registers the fragment
 * as a key listener and inflates the binding. onViewCreated then hands the binding to
 * onBindingCreated, sets the message handler and attaches every controller's navigation commands
 * and messages. onStart and onStop call onEnter and onExit on those controllers, and onResume
 * reports a screen view. onDestroyView undoes the view-scoped state, so binding is non-null only
 * between onCreateView and onDestroyView.
 */
package app.ui.base3

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.actions.Logger
import app.analytics.events.ScreenViewEvent
import app.callbacks3.UserEventListener
import app.common.util.getStringOrEmpty
import app.config.AppSettings
import app.contracts.LanguageStorage
import app.cyvoza.handler.MessageDispatcher
import app.cyvoza.handler.UIMessageHost
import app.domain.auth.UserSession
import app.ui.card.KeyEventListener
import app.ui.card.KeyEventRegistry
import com.welteza.app.model.HideOrdinarStrategy
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.ProceedStakeResult
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.ProgressAware
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

abstract class BaseFragment<T: ViewBinding>: Fragment(), UIMessageHost, KeyEventListener,
    KoinComponent, ProgressAware {

    /**
     * Each dependency is looked up from Koin only on first access, not when the fragment is
     * constructed.
     */
    val logger by lazy { get<Logger>() }
    val analyticsTracker by lazy { get<UserEventListener>() }
    val settingsStore by lazy { get<UserSession>() }
    val resourceManager by lazy { get<LanguageStorage>() }
    val stakeTracker by lazy { get<AppSettings>() }

    /**
     * Observers registered through this owner live only as long as the fragment's view, and
     * reading it while no view exists throws.
     */
    final override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner
    /**
     * Final and empty, so subclasses cannot react to success or failure messages here.
     */
    final override fun onSuccess(data: Map<*, *>) {

    }

    final override fun onFailure(data: Map<*, *>) {

    }

    /**
     * Only these two screen codes navigate, and any other value does nothing; data is never read.
     */
    override fun navigate(screen: Int, data: Map<String, Any?>) {
        // Request codes for opening the profile and support screens
        when (screen) {
            2331 -> ProfileNavCmd(ProfileTab.BALANCE).execute(this)
            3804 -> SupportNavCmd().execute(this)
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so code outside that window sees null.
     */
    var binding: T? = null

    /** Runs block on the binding while the view exists; does nothing otherwise. */
    inline fun withBinding(block: T.() -> Unit) {
        binding?.block()
    }
    /**
     * Epoch milliseconds stamped in onViewCreated; stays 0 until the first view is created.
     */
    var viewCreatedTime: Long = 0

    /**
     * Its handler is set in onViewCreated and cleared, along with its messages, in onDestroyView.
     */
    val subscriptions = MessageDispatcher()

    abstract fun createBinding(inflater: LayoutInflater, root: ViewGroup?): T

    abstract fun getScreen(): Screen?

    abstract fun createRootController(): BaseViewModel

    open fun getChildControllers(): List<BaseViewModel> {
        return emptyList()
    }

    open fun attachChildControllers() {
        // The root controller comes first, and createRootController is invoked again on each call,
        // here and in onStart and onStop.
        val controllers = listOf(createRootController()) + getChildControllers()

        controllers.forEach { c ->
            c.navCommands.observeFragmentNavCommands(this, true)
            subscriptions.observeMessages(c.messageEvents)
        }
    }

    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
       logger.logWithTag("onBindingCreated class: ${this::class.java.simpleName}", "fragment_lifecycle")
    }

    open fun getExtraParams(): Map<String, Any> = emptyMap()

    open fun getViewPagers(): List<ViewPager2?> = emptyList()

    open fun getRecyclerViews(): List<RecyclerView?> = emptyList()

    fun getLocalizedString(@StringRes resId: Int) = context.getStringOrEmpty(resId)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        logger.logWithTag(
            "onCreateView class: ${this::class.java.simpleName}, savedInstanceState = $savedInstanceState",
            "fragment_lifecycle"
        )
        (this.activity as? KeyEventRegistry)?.addKeyListener(this)
        // Inflates with the fragment's own layoutInflater, not the inflater parameter.
        binding = createBinding(layoutInflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        logger.logWithTag("onDestroyView class: ${this::class.java.simpleName}", "fragment_lifecycle")
        (this.activity as? KeyEventRegistry)?.removeKeyListener(this)
        // Adapters are detached while the views still exist, before super.onDestroyView.
        getRecyclerViews().forEach {
            it?.adapter = null
        }
        getViewPagers().forEach {
            it?.adapter = null
        }
        super.onDestroyView()
        // After this, withBinding silently does nothing until the next onCreateView.
        binding = null
        // Drops the handler and the stored messages; onViewCreated sets the handler again for the
        // next view.
        subscriptions.handler = null
        subscriptions.messages = emptyList()
    }

    override fun onPause() {
        logger.logWithTag("onPause class: ${this::class.java.simpleName}", "fragment_lifecycle")
        super.onPause()
    }

    override fun onResume() {
        logger.logWithTag("onResume class: ${this::class.java.simpleName}","fragment_lifecycle")
        super.onResume()
        // Sends an event on every resume, including a return from the background, but only for
        // screens whose getScreen is non-null.
        getScreen()?.let {
            analyticsTracker.onEvent(
                ScreenViewEvent(
                screen = it,
                screenClass = this.activity?.javaClass?.simpleName,
                screenParameters = getExtraParams()
            ))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        logger.logWithTag("onSaveInstanceState class: ${this::class.java.simpleName}, outState = $outState",
            "fragment_lifecycle")
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        logger.logWithTag("onStart class: ${this::class.java.simpleName}","fragment_lifecycle")
        super.onStart()
        val controllers = listOf(createRootController()) + getChildControllers()
        controllers.forEach { it.onEnter() }
    }

    override fun onStop() {
        logger.logWithTag("onStop class: ${this::class.java.simpleName}", "fragment_lifecycle")
        super.onStop()
        val controllers = listOf(createRootController()) + getChildControllers()
        controllers.forEach { it.onExit() }
    }

    /**
     * Final, so subclasses hook in through onBindingCreated; the handler is set before controllers
     * are attached so their messages have a receiver.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logger.logWithTag("onViewCreated class: ${this::class.java.simpleName}, savedInstanceState = $savedInstanceState",
            "fragment_lifecycle")
        super.onViewCreated(view, savedInstanceState)
        viewCreatedTime = System.currentTimeMillis()
        binding?.let {
            onBindingCreated(
                it,
                savedInstanceState
            )
        }
        subscriptions.setHandler(this)
        attachChildControllers()
    }

    val screenArguments: Bundle
        get() = arguments?.takeIf { !it.isEmpty } ?: activity?.intent?.extras ?: Bundle()

    override fun setProgressVisible(isVisible: Boolean) {

    }

    /**
     * By default the fragment consumes no keys and returns false from dispatchKeyEvent, leaving
     * events to other listeners.
     */
    override fun isKeyConsumed(): Boolean = false

    override fun dispatchKeyEvent(event: KeyEvent): Boolean  {
        return false
    }

    /**
     * Time since the view was created; if no view was ever created, viewCreatedTime is 0 and this
     * returns the full epoch time.
     */
    fun getElapsedTimeMillis(): Long {
        val currentTime = System.currentTimeMillis()

        return currentTime - viewCreatedTime
    }
    /**
     * Acts only when the host is MainActivity with a non-null backPressHandler. Hide clears the
     * ordinar from UI and data; Show places the bet with the item and its analytics bundle, then
     * calls onOrdinarItemShown; Nothing is ignored.
     */
    fun handleProceedStakeResult(proceedStakeResult: ProceedStakeResult) {
        (activity as? MainActivity)?.backPressHandler?.let { couponSheetController ->
            when (proceedStakeResult) {
                is ProceedStakeResult.Hide -> {
                    couponSheetController.hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
                }
                is ProceedStakeResult.Show -> {
                    couponSheetController.placeBet(
                        proceedStakeResult.ordinarItem,
                        null,
                        proceedStakeResult.ordinarAnalyticsBundle,
                        null)
                    onOrdinarItemShown(proceedStakeResult.ordinarItem)
                }
                is ProceedStakeResult.Nothing -> Unit
            }
        }
    }

    /**
     * Empty hook, run only after a Show result has been placed.
     */
    open fun onOrdinarItemShown(ordinarItem: OrdinarItem) {
    }

    /**
     * Same UI-and-data hide as the Hide branch, and likewise a no-op outside MainActivity.
     */
    fun hideOrdinarItem() {
        (activity as? MainActivity)?.backPressHandler?.hideOrdinar(HideOrdinarStrategy.UI_AND_DATA)
    }
}
