/*
 * Gives bottom-sheet dialogs a shared base that creates a view binding, picks a light or dark
 * style and connects the sheet to a view model's navigation commands and message events. onCreate
 * sets the style from the global theme. onCreateView creates the binding and registers the sheet
 * with the host activity for key events. onViewCreated then hands the binding to subclasses,
 * installs a show listener, connects the message dispatcher and starts the observers, and
 * onDestroyView removes the key listener and clears the binding and dispatcher. Dependencies come
 * from Koin, each resolved only on first use.
 */
package app.ui.base3

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welteza.app.kz.R
import com.welteza.app.model.Global
import com.welteza.app.model.Screen
import com.welteza.app.model.UITheme
import com.welteza.app.uiCore.ProgressAware
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment(),
    UIMessageHost, KeyEventListener, KoinComponent,
    ProgressAware {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * read it only between those callbacks.
     */
    var binding: T? = null

    /**
     * Wall-clock time of the latest onViewCreated; stays 0 until a view has been created.
     */
    internal var viewCreatedMillis = 0L
    /**
     * Each lazy below fetches its dependency from Koin on first access only, and the synchronized
     * mode resolves it once even across threads.
     */
    private val analyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserEventListener>() }
    private val routerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserSession>() }
    private val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LanguageStorage>() }
    internal val profileLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppSettings>() }
    protected val controllerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Logger>() }
    val router: UserSession get() = routerLazy.value
    val profile: AppSettings get() = profileLazy.value
    val settings: LanguageStorage get() = settingsLazy.value

    /**
     * Depends on viewLifecycleOwner, which throws if read while the fragment has no view, so
     * observation must start after onCreateView.
     */
    final override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner
    final override fun setProgressVisible(visible: Boolean) {}

    /**
     * Its handler is set in onViewCreated, and both the handler and its messages are cleared in
     * onDestroyView, so nothing is delivered to a destroyed view.
     */
    protected val subscriptions = MessageDispatcher()

    override fun navigate(destination: Int, data: Map<String, Any?>) {
    }


    companion object {
        /**
         * Value 0 matches DialogFragment's normal style, so setStyle changes only the theme.
         */
        private const val NO_FLAGS = 0
    }

    override fun isKeyConsumed(): Boolean = false
    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return false // do nothing
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SYSTEM defers to the device setting, while DARK and LIGHT force the result; for example,
        // SYSTEM on a device in night mode leads to getThemeResId(true).
        val isDarkTheme = when (Global.uiTheme) {
            UITheme.DARK -> true
            UITheme.SYSTEM -> app.common.util.isDarkTheme(requireContext())
            UITheme.LIGHT -> false
        }
        // The style has to be set here, before the dialog is built, or the theme would not apply.
        setStyle(NO_FLAGS, getThemeResId(isDarkTheme))
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        (activity as? KeyEventRegistry)?.addKeyListener(this)
        return createBinding(layoutInflater, container).also { binding = it }.root
    }

    override fun onDestroyView() {
        (activity as? KeyEventRegistry)?.removeKeyListener(this)
        super.onDestroyView()
        binding = null
        subscriptions.handler = null
        subscriptions.messages = emptyList()
    }

    override fun onResume() {
        super.onResume()
        val screen = getScreen()
        if (screen != null) {
            // Only subclasses that override getScreen report this event; it carries the host
            // activity's simple class name, or null when detached.
            analyticsLazy.value.onEvent(
                ScreenViewEvent(screen, activity?.javaClass?.simpleName, emptyMap())
            )
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreatedMillis = System.currentTimeMillis()
        // Subclass setup runs before the show listener and the message handler exist, so it cannot
        // receive messages yet.
        binding?.apply { onBindingCreated(this, savedInstanceState) }

        /* setup bottom-sheet */
        dialog?.apply {
            setOnShowListener(BottomSheetShowListener(this@BaseBottomSheetDialogFragment))
        }
        // The handler must be in place before setupObservers starts feeding messages.
        subscriptions.setHandler(this)
        setupObservers()
    }

    protected fun getController(): Logger = controllerLazy.value


    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            // super.show commits a transaction that throws once the manager has saved its state;
            // the fallback commits anyway, and the fragment can be lost if that state is later
            // restored.
            super.show(manager, tag)
        } catch (t: Throwable) {
            // fall back to a commit that tolerates a saved state
            manager.beginTransaction().apply {
                this.add(this@BaseBottomSheetDialogFragment, tag)
                commitAllowingStateLoss()
            }
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * A null result skips the screen-view event in onResume.
     */
    open fun getScreen(): Screen? {
        return null
    }

    fun getStringValue(string: Int) = context.getStringOrEmpty(string)

    /**
     * Overrides should call through; otherwise the view model's navigation commands and messages
     * are never observed.
     */
    open fun setupObservers() {
        getScreenConfig().apply {
            navCommands.observeFragmentNavCommands(this@BaseBottomSheetDialogFragment, false)
            subscriptions.observeMessages(messageEvents)
        }
    }

    /**
     * Supplies the view model whose navCommands and messageEvents setupObservers subscribes to.
     */
    abstract fun getScreenConfig(): BaseViewModel

    /**
     * Called from onViewCreated with the freshly created binding
     */
    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {}

    open fun getThemeResId(isDarkTheme: Boolean): Int {
        return if (isDarkTheme) {
            R.style.BottomSheetDialogStyle_Dark
        } else {
            R.style.BottomSheetDialogStyle_Light
        }
    }

    open fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {}

    /**
     * These callbacks are final and empty, so results arriving through UIMessageHost are ignored
     * in every subclass.
     */
    final override fun onSuccess(result: Map<*, *>) {
        // do nothing
    }

    final override fun onFailure(error: Map<*, *>) {
        // do nothing
    }
}
