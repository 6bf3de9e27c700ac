/*
 * Bottom sheet base whose content always comes from a view binding. getSetContentView inflates and
 * keeps the binding, and prepareView, run later from onViewCreated, passes it to onBindingCreated.
 * getChildViewModels keeps the single view model from getBaseViewModelNew. The base onViewCreated
 * calls it before observeViewModels, so navigation commands are observed for the view lifecycle.
 * Binding and view model are cleared in onDestroyView.
 */
package com.welteza.app.uiCore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBottomSheetDialogFragmentNew<T: ViewBinding> : BaseBottomSheetDialogFragment() {

    protected var binding: T? = null
        private set

    private var baseViewModelNew: BaseViewModelNew? = null

    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
    protected abstract fun getBaseViewModelNew(): BaseViewModelNew
    protected open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {}

    final override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        binding?.let { onBindingCreated(it, savedInstanceState) }
    }

    final override fun getChildViewModels(): List<BaseViewModel> = listOf(getBaseViewModelNew().also { baseViewModelNew = it })

    final override fun getSetContent(): SetContent = SetContent.VIEW

    final override fun getSetContentLayoutResId(): Int =
        throw IllegalStateException("BaseBottomSheetDialogFragmentNew can't give layoutResId for onCreateView()")

    final override fun getSetContentView(container: ViewGroup?): View = createViewBinding(layoutInflater, container)
        .also { binding = it }
        .root

    override fun observeViewModels() {
        super.observeViewModels()

        // Commands are executed against this fragment, and null values are ignored.
        baseViewModelNew?.navCmdLiveData
            ?.observe(viewLifecycleOwner, {
                if (it != null) it.executeWithFragment(this@BaseBottomSheetDialogFragmentNew)
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null

        baseViewModelNew = null
    }

}
