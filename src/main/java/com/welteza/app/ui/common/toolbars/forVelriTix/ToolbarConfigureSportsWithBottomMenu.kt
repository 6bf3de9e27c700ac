package com.welteza.app.ui.common.toolbars.forVelriTix

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBottomToolbarHelper
import com.welteza.app.ui.mainFlow.BottomMenuActivity

/**
 * Same layout as ToolbarConfigureSports; only the bottom-menu wiring differs.
 */
class ToolbarConfigureSportsWithBottomMenu(
    activity: BottomMenuActivity,
    fragmentManager: FragmentManager,
    bottomMenuEntry: BottomMenuEntry,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup
) : AbstractToolbarConfigureSports(
    toolbarConfig,
    activity.selfActivity,
    toolbarContainer,
    layoutResId = R.layout.toolbar_configure_sports
) {

    /**
     * Runs after selectAllButton is resolved, because superclass initialization completes first.
     * The helper gets the BottomMenuActivity itself, while the superclass gets its selfActivity.
     */
    init {
        BaseBottomToolbarHelper.init(
            activity,
            fragmentManager,
            toolbarConfig,
            bottomMenuEntry
        )
    }
}
