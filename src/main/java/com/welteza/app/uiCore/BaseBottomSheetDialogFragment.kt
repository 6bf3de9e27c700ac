/*
 * Bottom sheet dialog base that themes itself from the user's UI setting and inflates its content
 * from either a layout id or a subclass view. It wires shared message and blocking-load components
 * to the events of its child view models. In onViewCreated the root view is kept and prepareView
 * runs. The sheet behavior is passed to prepareBottomSheet once the dialog shows, and only then
 * are view model events and observeViewModels hooked up. From onCreateView until onDestroyView the
 * fragment is registered as a back-press listener with a holding activity, and it forwards start
 * and stop to lifecycle-dependent view models.
 */
package com.welteza.app.uiCore

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.forUISettings.UITheme
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.common.component.BlockLoadDialogComponent
import com.welteza.app.ui.common.component.UIMessageComponent
import com.welteza.app.ui.common.component.UIMessageComponentHandler
import com.welteza.app.ui.common.other.BackPressListener
import com.welteza.app.ui.common.other.BackPressListenersHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), UIMessageComponentHandler, BackPressListener, KoinComponent {

    private lateinit var rootView: View
    private val uiMessageComponent: UIMessageComponent by lazy {
        UIMessageComponent.create()
    }
    private val blockLoadDialogComponent = BlockLoadDialogComponent()

    protected val olimpAppEnvironment: OlimpAppEnvironment by inject()

    protected val remoteSettingsGetter: RemoteSettingsGetter by inject()

    /**
     * A fresh empty Bundle is returned when there are no arguments, so values put into it are not
     * kept.
     */
    protected val safeArguments: Bundle
        get() = arguments ?: Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme varies; for example,
        // UITheme.DARK selects BottomSheetDialogStyle_Dark.
        setStyle(0, styleResIdForUITheme(olimpAppEnvironment.userSettings().getUISettings().getUITheme()))
    }

    @StyleRes
    protected open fun styleResIdForUITheme(uiTheme: UITheme): Int = when (uiTheme) {
        UITheme.LIGHT -> R.style.BottomSheetDialogStyle_Light
        UITheme.DARK -> R.style.BottomSheetDialogStyle_Dark
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is stored before the components are initialized because rootView() reads this
        // lateinit field, which throws while it is unset.
        rootView = view

        prepareView(view, savedInstanceState)

        // The sheet container with the Material design_bottom_sheet id is looked up only once the
        // dialog is shown. Nothing happens if the dialog is not a BottomSheetDialog or the view is
        // missing.
        dialog?.setOnShowListener {
            (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)?.let {
                val behavior = BottomSheetBehavior.from(it)
                prepareBottomSheet(it, behavior)
            }
        }

        uiMessageComponent.init(this)
        blockLoadDialogComponent.init(requiredContext(), viewLifecycleOwner)

        // Each child view model has its message and block-load events observed before the subclass
        // observers in observeViewModels are added.
        getChildViewModels().forEach {
            uiMessageComponent.observeMessageEvent(it.messageEvent)
            blockLoadDialogComponent.observeBlockLoadEvent(it.blockLoadEvent)
        }

        observeViewModels()
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? BackPressListenersHolder)?.addBackPressListener(this)

        // getSetContent decides which of the two abstract getters is called; the other one is
        // never called from here.
        return when (getSetContent()) {
            SetContent.LAYOUT_RES_ID -> inflater.inflate(getSetContentLayoutResId(), container, false)
            SetContent.VIEW -> getSetContentView(container)
        }
    }

    @CallSuper
    override fun onDestroyView() {
        (activity as? BackPressListenersHolder)?.removeBackPressListener(this)

        super.onDestroyView()
    }

    protected open fun prepareBottomSheet(bottomSheetView: View, behavior: BottomSheetBehavior<*>) {

    }

    protected open fun prepareView(rootView: View, savedInstanceState: Bundle?) {

    }

    protected open fun observeViewModels() {

    }

    @CallSuper
    override fun onBackPressed(): Boolean = false

    override fun onSnackbarActionClicked(id: Int, data: Map<String, Any>) {

    }

    override fun onDialogPositiveActionClicked(id: Int, data: Map<String, Any>) {

    }

    override fun onDialogNegativeActionClicked(id: Int, data: Map<String, Any>) {

    }

    override fun onMessageShowed(id: Int, data: Map<String, Any>) {

    }

    override fun rootView(): View = rootView

    override fun lifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * Throws with the subclass name when the fragment is not attached, instead of returning null.
     */
    protected fun requiredContext(): Context = context ?: throw RuntimeException("Context not attached for ${javaClass.simpleName} fragment")

    protected fun requiredActivity(): Activity = activity ?: throw RuntimeException("Activity not attached for ${javaClass.simpleName} fragment")

    protected abstract fun getSetContent(): SetContent

    @Deprecated("Use BaseFragmentNew and getSetContentView() instead")
    @LayoutRes
    protected abstract fun getSetContentLayoutResId(): Int

    protected abstract fun getSetContentView(container: ViewGroup?): View

    protected abstract fun getChildViewModels(): List<BaseViewModel>

    protected open fun getLifecycleDependViewModels(): List<LifecycleDependViewModel> = emptyList()

    override fun onStart() {
        // super.onStart must still be called before dismissing, as Fragment requires it; the
        // lifecycle-dependent view models are then not told of the start.
        if (activity?.isFinishing == true) {
            super.onStart()
            dismissAllowingStateLoss()
            return
        }

        super.onStart()

        getLifecycleDependViewModels().forEach { it.onStartLifecycleEvent() }
    }

    override fun onStop() {
        super.onStop()

        getLifecycleDependViewModels().forEach { it.onStopLifecycleEvent() }
    }

    /**
     * If the normal show throws, for example after state was saved, the fragment is added through
     * a transaction committed with state loss allowed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch(e: Throwable) {
            manager.beginTransaction().apply {
                add(this@BaseBottomSheetDialogFragment, tag)
            }.commitAllowingStateLoss()
        }
    }

    /**
     * Any failure, such as a detached fragment, yields an empty string instead of an exception.
     */
    protected fun getStringSafety(@StringRes resId: Int): String = try {
        getString(resId)
    } catch (t: Throwable) {
        ""
    }
}
