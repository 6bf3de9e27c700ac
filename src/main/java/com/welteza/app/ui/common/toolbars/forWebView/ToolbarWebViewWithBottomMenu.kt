/*
 * A web-view toolbar for BottomMenuActivity screens. It reuses the plain toolbar_web_view layout
 * and passes activity.selfActivity to the base class as its Activity.
 */
package com.welteza.app.ui.common.toolbars.forWebView

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBottomToolbarHelper
import com.welteza.app.ui.mainFlow.BottomMenuActivity

class ToolbarWebViewWithBottomMenu(
        listener: ToolbarWebViewListener,
        activity: BottomMenuActivity,
        fragmentManager: FragmentManager,
        bottomMenuEntry: BottomMenuEntry,
        toolbarConfig: ToolbarConfig,
        toolbarContainer: ViewGroup,
        @StringRes titleResId: Int
) : AbstractToolbarWebView(listener, toolbarConfig, activity.selfActivity, toolbarContainer, R.layout.toolbar_web_view, titleResId) {
    init {
        // This runs after the base class has bound the title and the refresh click. The bottom
        // menu is then wired with the given entry and config.
        BaseBottomToolbarHelper.init(activity, fragmentManager, toolbarConfig, bottomMenuEntry)
    }
}
