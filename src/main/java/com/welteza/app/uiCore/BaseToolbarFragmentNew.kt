/*
 * Fragment base that builds a toolbar once the view binding exists and keeps it until the view is
 * destroyed. After view state is restored, it re-syncs toolbars that support search. Subclasses
 * supply flags() and createToolbar. They may call createToolbarDefault, which picks a toolbar
 * variant from the host activity's type and hands it a ToolbarConfig built from flags().
 */
package com.welteza.app.uiCore

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseSearchToolbar
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forDefault.ToolbarDefault
import com.welteza.app.ui.common.toolbars.forDefault.ToolbarDefaultWithBottomMenu
import com.welteza.app.ui.common.toolbars.forDefault.ToolbarDefaultWithBurgerMenu
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

abstract class BaseToolbarFragmentNew<T: ViewBinding> : BaseFragmentNew<T>() {

    /**
     * Null before onBindingCreated, when the fragment has no activity, and after onDestroyView.
     */
    protected var toolbar: BaseToolbar? = null

    @CallSuper
    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // With no host activity, no toolbar is made and toolbar stays null.
        activity?.let {
            toolbar = createToolbar(it, binding)
        }
    }

    protected abstract fun flags(): Int
    protected abstract fun createToolbar(activity: Activity, binding: T): BaseToolbar

    protected open fun createToolbarDefault(
        activity: Activity,
        toolbarContainer: ViewGroup,
        @StringRes titleResId: Int
    ): BaseToolbar {
        // BurgerMenuActivity is checked first, so an activity of both types gets the burger
        // variant. Only the bottom-menu variant uses bottomMenuEntry().
        return when (activity) {
            is BurgerMenuActivity ->
                ToolbarDefaultWithBurgerMenu(activity, childFragmentManager, toolbarConfig(), toolbarContainer, titleResId)
            is BottomMenuActivity ->
                ToolbarDefaultWithBottomMenu(activity, childFragmentManager, bottomMenuEntry(), toolbarConfig(), toolbarContainer, titleResId)
            else ->
                ToolbarDefault(toolbarConfig(), activity, toolbarContainer, titleResId)
        }
    }

    @CallSuper
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // After the superclass restores view state, a search toolbar is told to invalidate its
        // search state. Other toolbars are left alone.
        super.onViewStateRestored(savedInstanceState)
        (toolbar as? BaseSearchToolbar)?.invalidateSearchState()
    }

    protected open fun bottomMenuEntry(): BottomMenuEntry {
        return BottomMenuEntry.OTHERS
    }

    protected fun toolbarConfig(): ToolbarConfig {
        // A new config is built on each call, so flags() is read again every time.
        return ToolbarConfig(flags())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment holds no toolbar while it has no view.
        toolbar = null
    }
}
