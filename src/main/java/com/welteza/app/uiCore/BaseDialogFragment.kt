/*
 * Base for dialog fragments that builds its content either by inflating a layout resource or from
 * a subclass-supplied view, chosen by setContent in onCreateView. Once the view exists,
 * onViewCreated stores it, runs the prepareView hook, then wires each child view model's message
 * and block-load events into shared components before the observeViewModels hook runs. While the
 * view exists, a host activity that is a BackPressListenersHolder has this fragment registered as
 * a back-press listener. onResume sizes the dialog window, and onStart and onStop forward to
 * lifecycleDependViewModels.
 */
package com.welteza.app.uiCore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.common.component.BlockLoadDialogComponent
import com.welteza.app.ui.common.component.UIMessageComponent
import com.welteza.app.ui.common.component.UIMessageComponentHandler
import com.welteza.app.ui.common.other.BackPressListener
import com.welteza.app.ui.common.other.BackPressListenersHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseDialogFragment : DialogFragment(), UIMessageComponentHandler, BackPressListener, KoinComponent {

    /**
     * Set in onViewCreated and returned by rootView(); reading it before then throws because the
     * lateinit is uninitialised.
     */
    private lateinit var rootView: View

    protected abstract val childViewModels: List<BaseViewModel>

    private val uiMessageComponent by lazy {
        UIMessageComponent.create()
    }

    private val blockLoadDialogComponent = BlockLoadDialogComponent()

    protected val olimpAppEnvironment: OlimpAppEnvironment by inject()
    protected val remoteSettingsGetter: RemoteSettingsGetter by inject()

    /**
     * Falls back to a new empty Bundle when no arguments were set, so callers never receive null.
     */
    protected val safeArguments: Bundle
        get() = arguments ?: Bundle()

    protected abstract val setContent: SetContent

    /**
     * Read only when setContent is LAYOUT_RES_ID.
     */
    @Deprecated("Use BaseFragmentNew and getSetContentView() instead")
    protected abstract val setContentLayoutResId: Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view

        prepareView(view, savedInstanceState)

        // This fragment is the handler, and rootView() is only valid from here on because rootView
        // was just assigned.
        uiMessageComponent.init(this)
        blockLoadDialogComponent.init(requireContext(), viewLifecycleOwner)

        // Every child view model feeds the same two components, so messages and loaders from all
        // of them share one display.
        childViewModels.forEach { baseViewModel ->
            uiMessageComponent.observeMessageEvent(baseViewModel.messageEvent)
            blockLoadDialogComponent.observeBlockLoadEvent(baseViewModel.blockLoadEvent)
        }

        // Runs last, after the root view and both components are ready.
        observeViewModels()
    }

    /**
     * Defaults to the dialog_width dimension converted to whole pixels.
     */
    protected open val dialogWidth: Int
        get() = resources.getDimensionPixelSize(R.dimen.dialog_width)

    protected open val dialogHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onResume() {
        super.onResume()

        // A missing window or missing attributes leaves the dialog size unchanged.
        val window = dialog?.window ?: return

        val params = window.attributes ?: return

        params.width = dialogWidth
        params.height = dialogHeight

        // Reassigning the attributes is what applies the new width and height to the window.
        window.attributes = params
    }

    protected open fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        //override me
    }

    protected open fun observeViewModels() {
        //override me
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        (activity as? BackPressListenersHolder)?.addBackPressListener(this)

        // For example, BaseDialogFragmentOld reports LAYOUT_RES_ID and inflates
        // setContentLayoutResId, while BaseDialogFragmentNew reports VIEW and builds a binding.
        return when (setContent) {
            SetContent.LAYOUT_RES_ID -> {
                inflater.inflate(setContentLayoutResId, container, false)
            }
            SetContent.VIEW -> {
                getSetContentView(container)
            }
        }
    }

    override fun onDestroyView() {
        (activity as? BackPressListenersHolder)?.removeBackPressListener(this)
        super.onDestroyView()
    }

    protected abstract fun getSetContentView(container: ViewGroup?): View

    override fun rootView(): View {
        return rootView
    }

    override fun lifecycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    override fun onMessageShowed(id: Int, data: Map<String, Any>) {}

    override fun onDialogPositiveActionClicked(id: Int, data: Map<String, Any>) {}

    override fun onDialogNegativeActionClicked(id: Int, data: Map<String, Any>) {}

    override fun onSnackbarActionClicked(id: Int, data: Map<String, Any>) {}

    override fun onBackPressed(): Boolean {
        //do nothing
        return false
    }

    /**
     * Any exception from getString, such as when the fragment has no context, yields an empty
     * string.
     */
    protected fun getStringSafety(resId: Int): String {
        return try {
            getString(resId)
        } catch (e: Throwable) {
            ""
        }
    }

    override fun onStart() {
        super.onStart()

        // Each view model is notified in list order after the fragment itself has started.
        lifecycleDependViewModels.forEach { viewModel ->
            viewModel.onStartLifecycleEvent()
        }
    }

    override fun onStop() {
        super.onStop()

        lifecycleDependViewModels.forEach { viewModel ->
            viewModel.onStopLifecycleEvent()
        }
    }

    protected open val lifecycleDependViewModels: List<LifecycleDependViewModel>
        get() = emptyList()

    /**
     * If super.show throws, for example because the manager has already saved its state, the
     * fragment is added through a transaction that tolerates state loss.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Throwable) {
            // fall back to a commit that allows state loss
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }
}
