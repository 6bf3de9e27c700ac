/*
 * Base fragment that builds its view either by inflating a layout id or from a view supplied by a
 * subclass, as setContent selects, and wires shared view-model handling to that view. During
 * onViewCreated it stores the root view, lets the subclass prepare the view, initialises the UI
 * message and blocking-load components, subscribes both to the events of each listed view model,
 * and only then calls observeViewModels. From onCreateView until onDestroyView it is registered as
 * a back-press listener with a hosting BackPressListenersHolder activity, and it forwards onStart
 * and onStop to lifecycle-dependent view models.
 */
package com.welteza.app.uiCore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.forScreens.mainFlow.BalanceNavCmd
import com.welteza.app.model.forScreens.othersFlow.SupportNavCmd
import com.welteza.app.model.uiMessage.UIMessage
import com.welteza.app.model.uiMessage.UIMessageUtil
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.common.component.BlockLoadDialogComponent
import com.welteza.app.ui.common.component.UIMessageComponent
import com.welteza.app.ui.common.component.UIMessageComponentHandler
import com.welteza.app.ui.common.other.BackPressListener
import com.welteza.app.ui.common.other.BackPressListenersHolder
import com.welteza.app.ui.common.other.UIMessageReceiver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseFragment : Fragment(), UIMessageComponentHandler, BackPressListener, KoinComponent,
        UIMessageReceiver {

    /**
     * Можно из фрагмента получить через [rootView]
     */
    protected var rootView: View? = null

    private val uiMessageComponent: UIMessageComponent by lazy {
        UIMessageComponent.create()
    }

    private val blockLoadDialogComponent = BlockLoadDialogComponent()

    /**
     * Each view model listed here has its message and block-load events observed; only the first
     * one also receives messages passed to receiveUIMessage.
     */
    protected abstract val viewModels: List<BaseViewModel>

    /**
     * Объект, по которому будут регулироваться подписки/отписки в случае, если некоторые
     * вьюмодельки нужны только в какие то определенные жизненные циклы.
     */
    protected open val lifecycleDependViewModels: List<LifecycleDependViewModel>
        get() = emptyList()

    private val olimpAppEnvironmentLazy = inject<OlimpAppEnvironment>()

    protected val olimpAppEnvironment: OlimpAppEnvironment
        get() = olimpAppEnvironmentLazy.value

    private val remoteSettingsGetterLazy = inject<RemoteSettingsGetter>()

    protected val remoteSettingsGetter: RemoteSettingsGetter
        get() = remoteSettingsGetterLazy.value

    /**
     * Read in onCreateView to decide whether setContentLayoutResId is inflated or
     * getSetContentView is called; the other member is not read there.
     */
    protected abstract val setContent: SetContent

    @Deprecated("Use BaseFragmentNew and getSetContentView() instead")
    protected abstract val setContentLayoutResId: Int

    protected abstract fun getSetContentView(container: ViewGroup?): View

    protected open fun prepareView(rootView: View, savedInstanceState: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Activities that don't implement BackPressListenersHolder are skipped; the matching
        // removal happens in onDestroyView.
        val backPressListenersManager = (activity as? BackPressListenersHolder)
        backPressListenersManager?.addBackPressListener(this)

        return when (setContent) {
            SetContent.LAYOUT_RES_ID -> {
                inflater.inflate(setContentLayoutResId, container, false)
            }

            SetContent.VIEW -> {
                getSetContentView(container)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.rootView = view

        // Runs before the components are initialised and before observeViewModels, so views set up
        // here already exist when observers are registered.
        prepareView(view, savedInstanceState)

        uiMessageComponent.init(this)
        // Uses viewLifecycleOwner, which is only available once the view exists, so this call
        // belongs here and not in onCreate.
        blockLoadDialogComponent.init(context, viewLifecycleOwner)

        viewModels.forEach { viewModel ->
            uiMessageComponent.observeMessageEvent(viewModel.messageEvent)

            blockLoadDialogComponent.observeBlockLoadEvent(viewModel.blockLoadEvent)
        }

        observeViewModels()
    }

    override fun onDestroyView() {
        val backPressListenersManager = (activity as? BackPressListenersHolder)
        backPressListenersManager?.removeBackPressListener(this)
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        return false // Not handled
    }

    /**
     * Throws until onViewCreated has stored the view.
     */
    override fun rootView(): View = rootView ?: throw NullPointerException("Not attached yet")

    override fun lifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * Override to observe your LiveData objects
     */
    protected open fun observeViewModels() {

    }

    protected fun getSafeArguments(): Bundle {
        val bundle = arguments
        // A non-empty arguments bundle is returned as is; otherwise the hosting activity's intent
        // extras are used, and a new empty Bundle when there is no activity or no extras.
        return if (bundle == null || bundle.isEmpty) activity?.intent?.extras ?: Bundle()
        else bundle
    }

    override fun onStart() {
        super.onStart()

        lifecycleDependViewModels.forEach {
            it.onStartLifecycleEvent()
        }
    }

    override fun onStop() {
        super.onStop()

        lifecycleDependViewModels.forEach {
            it.onStopLifecycleEvent()
        }
    }

    /**
     * Нажата кнопка "ОК" в диалоге
     */
    override fun onDialogPositiveActionClicked(id: Int, data: Map<String, Any>) {
        // Ids 2331 and 3804 run navigation commands against this fragment; every other id goes to
        // UIMessageUtil.receiveStacktraceDialog with its data.
        when (id) {
            2331 -> {
                BalanceNavCmd(fromBackStack = true, backToRoot = true).executeWithFragment(this)
            }

            3804 -> {
                SupportNavCmd().executeWithFragment(this)
            }

            else -> UIMessageUtil.receiveStacktraceDialog(context, id, data)
        }
    }

    /**
     * Нажата кнопка отрицательного действия в диалоге
     */
    override fun onDialogNegativeActionClicked(id: Int, data: Map<String, Any>) = Unit

    /**
     * Какой то action snackbar'a нажат
     */
    override fun onSnackbarActionClicked(id: Int, data: Map<String, Any>) = Unit

    /**
     * Закончено отоброжение [UIMessage]'a.
     */
    override fun onMessageShowed(id: Int, data: Map<String, Any>) = Unit

    final override fun receiveUIMessage(uiMessage: UIMessage) {
        // Only the first view model gets the message; with an empty list it is dropped.
        viewModels.firstOrNull()?.sendMessage(uiMessage)
    }

    /**
     * Returns an empty string instead of throwing when getString fails, for example for an unknown
     * id or a detached fragment.
     */
    fun getStringSafety(resId: Int): String = runCatching { getString(resId) }.getOrDefault("")

    /**
     * JvmName keeps this extension from clashing on the JVM with the member above, since both
     * compile to a method taking one Int.
     */
    @JvmName("getStringSafetyOfInt")
    fun Int.getStringSafety(): String = getStringSafety(this)
}
