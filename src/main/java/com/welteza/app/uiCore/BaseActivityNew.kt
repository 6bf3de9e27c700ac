/*
 * Activity base that builds its content from a view binding. getSetContentView inflates the
 * binding, keeps it and returns its root as the content view. prepareActivity then creates the nav
 * controller and passes the binding to onBindingCreated. The single view model from
 * getBaseViewModelNew is remembered when getViewModels runs, so that observeViewModels can run its
 * navigation commands against this activity. All three references are dropped in onDestroy.
 */
package com.welteza.app.uiCore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding

abstract class BaseActivityNew<T: ViewBinding> : BaseActivity() {

    protected var binding: T? = null
        private set

    protected var controller: NavController? = null
        private set

    private var baseViewModelNew: BaseViewModelNew? = null

    protected abstract fun createViewBinding(inflater: LayoutInflater): T
    protected abstract fun getBaseViewModelNew(): BaseViewModelNew
    protected open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {}

    final override val setContent: SetContent
        get() = SetContent.VIEW

    final override fun getSetContentLayoutResId(): Int =
        throw IllegalStateException("BaseActivityNew can't give layoutResId for setContentView()")

    final override fun getSetContentView(): View {
        return createViewBinding(layoutInflater)
            .also { binding = it }
            .run { root }
    }

    final override fun prepareActivity(savedInstanceState: Bundle?) {
        super.prepareActivity(savedInstanceState)

        controller = createNavController()

        // This is skipped when getSetContentView has not stored a binding yet.
        binding?.let { onBindingCreated(it, savedInstanceState) }
    }

    /**
     * Each call asks getBaseViewModelNew again and overwrites the stored reference;
     * observeViewModels observes nothing if this has not run first.
     */
    final override fun getViewModels(): List<BaseViewModel> = listOf(getBaseViewModelNew().also { baseViewModelNew = it })

    override fun observeViewModels() {
        super.observeViewModels()

        baseViewModelNew?.navCmdLiveData
            ?.observe(this, {
                if (it != null) it.executeWithActivity(this)
            })
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
        controller = null

        baseViewModelNew = null
    }

    final override fun getNavController(): NavController? = controller
}
