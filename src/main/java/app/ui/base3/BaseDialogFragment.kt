/*
 * Gives centred dialogs a base that builds a view binding and ties itself to a view model in the
 * same way as the bottom-sheet base, without theme selection or analytics. onCreateView creates
 * the binding and registers the dialog with the host activity for key events. onViewCreated passes
 * the binding to subclasses, then sets the message handler and starts the observers, and
 * onDestroyView removes the listener and clears the binding and dispatcher. onResume sizes the
 * dialog window from getWindowWidth and getWindowHeight. onCreateView, onDestroyView and onResume
 * are final, so subclasses customise only through the binding, view model, observer and size
 * hooks.
 */
package app.ui.base3

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.callbacks3.UserEventListener
import app.config.AppSettings
import app.contracts.LanguageStorage
import app.cyvoza.handler.MessageDispatcher
import app.cyvoza.handler.UIMessageHost
import app.domain.auth.UserSession
import app.ui.card.KeyEventListener
import app.ui.card.KeyEventRegistry
import com.welteza.app.kz.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment(), UIMessageHost, KeyEventListener,
    KoinComponent {

    var binding: T? = null

    /**
     * Each dependency is resolved from Koin on first access only.
     */
    private val analyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserEventListener>() }
    private val session = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserSession>() }
    private val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LanguageStorage>() }
    private val profileLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppSettings>() }


    final override fun navigate(destination: Int, data: Map<String, Any?>) {
    }

    final override fun isKeyConsumed(): Boolean = false
    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return false // do nothing
    }

    /**
     * Because the dispatcher is private, subclasses receive messages only through the subscription
     * made in setupObservers.
     */
    private val subscriptions = MessageDispatcher()

    /**
     * Reading this needs a created view, because viewLifecycleOwner throws when there is none.
     */
    final override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner


    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        (activity as? KeyEventRegistry)?.addKeyListener(this)
        // The binding is stored so onViewCreated can pass it on, and its root becomes the
        // fragment's view.
        return createBinding(layoutInflater, container).also { binding = it }.root
    }

    final override fun onDestroyView() {
        (activity as? KeyEventRegistry)?.removeKeyListener(this)
        super.onDestroyView()
        binding = null
        subscriptions.handler = null
        subscriptions.messages = emptyList()
    }

    final override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // Without window attributes there is nothing to resize, so sizing is skipped.
            val params = attributes ?: return
            params.width = getWindowWidth()
            params.height = getWindowHeight()
            // Reassigning the attributes is what applies the new width and height to the window;
            // changing the params alone does not.
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            onBindingCreated(this, savedInstanceState)
        }

        // The handler must exist before setupObservers delivers any message.
        subscriptions.setHandler(this)
        setupObservers()
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            // If the manager has already saved its state, show throws; the fallback adds the
            // fragment with a commit that allows state loss.
            super.show(manager, tag)
        } catch (t: Throwable) {
            // fall back to a commit that tolerates a saved state
            manager.beginTransaction().apply {
                this.add(this@BaseDialogFragment, tag)
                commitAllowingStateLoss()
            }
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun getScreenConfig(): BaseViewModel

    /**
     * Called from onViewCreated with the freshly created binding
     */
    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {}

    /**
     * Lint flags overrides that skip super; skipping it would leave navigation commands and
     * messages unobserved.
     */
    @CallSuper
    open fun setupObservers() {
        getScreenConfig().apply {
            navCommands.observeFragmentNavCommands(this@BaseDialogFragment, false)
            subscriptions.observeMessages(messageEvents)
        }
    }

    /**
     * The default width is a dimension resource in pixels, and the default height wraps the
     * content.
     */
    open fun getWindowWidth(): Int = resources.getDimensionPixelSize(R.dimen.dialog_width)

    open fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Final and empty, so results sent to the host are dropped in every subclass.
     */
    final override fun onSuccess(result: Map<*, *>) {
    }

    final override fun onFailure(error: Map<*, *>) {
    }
}
