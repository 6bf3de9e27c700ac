/*
 * Ties a dialog's content to a view binding and a single view model. onCreateView reaches
 * getSetContentView, which creates and stores the binding; onViewCreated then calls prepareView to
 * pass it to onBindingCreated, and reads childViewModels, which caches the view model so
 * observeViewModels can follow its navigation commands. onDestroyView clears both references.
 */
package com.welteza.app.uiCore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragmentNew<T : ViewBinding> : BaseDialogFragment() {

    /**
     * Non-null only from getSetContentView until onDestroyView.
     */
    protected var binding: T? = null
        private set

    private var baseViewModelNew: BaseViewModelNew? = null

    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    protected abstract fun getBaseViewModelNew(): BaseViewModelNew

    protected open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        //override me
    }

    final override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        binding?.also { onBindingCreated(it, savedInstanceState) }
    }

    /**
     * Each read calls getBaseViewModelNew again and caches the result for observeViewModels.
     */
    final override val childViewModels: List<BaseViewModel>
        get() = listOf(getBaseViewModelNew().also { baseViewModelNew = it })

    final override val setContent: SetContent
        get() = SetContent.VIEW

    /**
     * Throws because setContent is always VIEW, so the layout branch never reads it.
     */
    final override val setContentLayoutResId: Int
        get() = throw IllegalStateException("BaseFragmentNew can't give layoutResId for onCreateView()")

    final override fun getSetContentView(container: ViewGroup?): View {
        val binding = createViewBinding(layoutInflater, container)
        this@BaseDialogFragmentNew.binding = binding
        return binding.root
    }

    override fun observeViewModels() {
        super.observeViewModels()

        baseViewModelNew?.navCmdLiveData?.observe(viewLifecycleOwner, Observer { navCmd ->
            navCmd?.executeWithFragment(this)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared after the view is destroyed so the binding does not keep the old view tree
        // reachable.
        binding = null

        baseViewModelNew = null
    }
}
