/*
 * Older fragment base with the same toolbar lifecycle as BaseToolbarFragmentNew, but hooked into
 * prepareView with a root view instead of a view binding. Because createToolbar receives only the
 * activity, subclasses locate the container themselves. The toolbar lives from prepareView to
 * onDestroyView, and createToolbarDefault chooses its variant by host activity type.
 */
package com.welteza.app.uiCore

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseSearchToolbar
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forDefault.ToolbarDefault
import com.welteza.app.ui.common.toolbars.forDefault.ToolbarDefaultWithBottomMenu
import com.welteza.app.ui.common.toolbars.forDefault.ToolbarDefaultWithBurgerMenu
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

@Deprecated(message = "Use BaseToolbarFragmentNew instead")
abstract class BaseToolbarFragmentOld : BaseFragmentOld() {

    protected var toolbar: BaseToolbar? = null

    @CallSuper
    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)
        // No toolbar is created when the fragment has no activity.
        activity?.let {
            toolbar = createToolbar(it)
        }
    }

    protected abstract fun flags(): Int
    protected abstract fun createToolbar(activity: Activity): BaseToolbar

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the superclass teardown. Subclasses overriding this must call super
        // because of @CallSuper.
        toolbar = null
    }

    protected open fun createToolbarDefault(
        activity: Activity,
        toolbarContainer: ViewGroup,
        @StringRes titleResId: Int
    ): BaseToolbar {
        // A BurgerMenuActivity match wins before BottomMenuActivity, and any other activity gets
        // the plain ToolbarDefault.
        return when(activity) {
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
        // Only BaseSearchToolbar instances get their search state invalidated once the restored
        // state is applied.
        super.onViewStateRestored(savedInstanceState)
        (toolbar as? BaseSearchToolbar)?.invalidateSearchState()
    }

    protected open fun bottomMenuEntry(): BottomMenuEntry {
        // Default entry for the bottom-menu toolbar variant. Override it to mark a different
        // entry.
        return BottomMenuEntry.OTHERS
    }

    protected fun toolbarConfig(): ToolbarConfig {
        // Wraps the current flags() in a fresh config on each call.
        return ToolbarConfig(flags())
    }
}
