/*
 * Fragment base that always creates its view through a ViewBinding and ties it to a single
 * BaseViewModelNew. onCreateView reaches getSetContentView, which builds and stores the binding,
 * and prepareView then hands that binding to onBindingCreated. Reading viewModels in onViewCreated
 * caches the view model, which observeViewModels uses to run each posted navigation command
 * against this fragment.
 */
package com.welteza.app.uiCore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

/**
 * Базовая реализация фрагмента, которая всегда должна поддерживать ViewBinding как способ создания view
 * и использовать всегда один [BaseViewModelNew].
 * Так же добавлено [navCmdLiveData] из [BaseViewModelNew],
 * которое будет обсервить и исполнять в любой BaseFragmentNew.
 */
abstract class BaseFragmentNew<T : ViewBinding> : BaseFragment() {

    private var viewBinding: T? = null

    private var baseViewModelNew: BaseViewModelNew? = null

    /**
     * Null before onCreateView and after onDestroyView.
     */
    protected val binding: T? get() = viewBinding

    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * @return [BaseViewModelNew] который будет привязан к [BaseFragmentNew].
     */
    protected abstract fun getBaseViewModelNew(): BaseViewModelNew

    protected open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {

    }

    /**
     * Final so that subclasses use onBindingCreated; the binding is already set here because
     * onCreateView ran first.
     */
    final override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        viewBinding?.let { binding ->
            onBindingCreated(binding, savedInstanceState)
        }
    }

    /**
     * Calls getBaseViewModelNew on every read and caches the result; the read in onViewCreated
     * comes before observeViewModels, which depends on that cached value.
     */
    final override val viewModels: List<BaseViewModel>
        get() {
            return getBaseViewModelNew().also {
                baseViewModelNew = it
            }.let(::listOf)
        }

    final override val setContent: SetContent
        get() = SetContent.VIEW

    final override val setContentLayoutResId: Int
        get() {
            // onCreateView never reads this here because setContent is VIEW.
            throw IllegalStateException("BaseFragmentNew can't give layoutResId for onCreateView()")
        }

    final override fun getSetContentView(container: ViewGroup?): View {
        return createViewBinding(layoutInflater, container)
            .also {
                viewBinding = it
            }
            .root
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        baseViewModelNew?.navCmdLiveData?.observe(viewLifecycleOwner, Observer { navCmd ->
            navCmd?.executeWithFragment(this)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewBinding = null
        baseViewModelNew = null
    }
}
