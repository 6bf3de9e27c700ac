/*
 * Chooses which web-view toolbar to build from the runtime type of the activity. Burger-menu
 * activities get a menu button, bottom-menu activities get a bottom menu tied to the given entry,
 * and any other activity gets the plain toolbar. Every result is returned as a BaseToolbar.
 */
package com.welteza.app.ui.common.toolbars.forWebView

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

object ToolbarWebViewCreator {
    @SuppressLint("InflateParams")
    fun create(
            listener: ToolbarWebViewListener,
            activity: Activity,
            fragmentManager: FragmentManager,
            toolbarConfig: ToolbarConfig,
            bottomMenuEntry: BottomMenuEntry,
            toolbarContainer: ViewGroup,
            @StringRes titleResId: Int
    ): BaseToolbar {
        // The checks run in order, so an activity that is both a BurgerMenuActivity and a
        // BottomMenuActivity gets the burger variant. bottomMenuEntry is used only in the second
        // branch, and the plain branch ignores fragmentManager.
        return when (activity) {
            is BurgerMenuActivity -> ToolbarWebViewWithBurgerMenu(listener, activity, fragmentManager,  toolbarConfig, toolbarContainer,titleResId)
            is BottomMenuActivity -> ToolbarWebViewWithBottomMenu(listener, activity, fragmentManager, bottomMenuEntry,  toolbarConfig, toolbarContainer,titleResId)
            else -> ToolbarWebView(listener,  toolbarConfig, activity, toolbarContainer,titleResId)
        }
    }
}
