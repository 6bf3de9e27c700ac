/*
 * Line toolbar for a BottomMenuActivity. Construction hands the activity, fragment manager, config
 * and bottom menu entry to BaseBottomToolbarHelper. While search is open, the back and support
 * buttons and the activity's bottom menu are hidden. When search closes, all three are set again
 * from the toolbar config, and menuBottomHidden decides whether the bottom menu comes back.
 */
package com.welteza.app.ui.common.toolbars.forLine

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.other.SearchViewInterface
import com.welteza.app.ui.common.toolbars.BaseBottomToolbarHelper
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.util.bindVisibility

class ToolbarLineWithBottomMenu(
    private val bottomMenuActivity: BottomMenuActivity,
    fragmentManager: FragmentManager,
    bottomMenuEntry: BottomMenuEntry,
    searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup
) : AbstractToolbarLine(
    searchViewInterface = searchViewInterface,
    toolbarConfig = toolbarConfig,
    activity = bottomMenuActivity.selfActivity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_line
) {

    init {
        // Runs after the base constructors, including the title lookup in AbstractToolbarLine.
        BaseBottomToolbarHelper.init(bottomMenuActivity, fragmentManager, toolbarConfig, bottomMenuEntry)
    }

    override fun searchOpened() {
        // Read from the activity on each call rather than cached.
        val bottomMenuBottomComponent = bottomMenuActivity.bottomMenuBottomComponent

        backButton?.visibility = View.GONE
        supportButton?.visibility = View.GONE
        bottomMenuBottomComponent.hide()
    }

    override fun searchClosed() {
        val bottomMenuBottomComponent = bottomMenuActivity.bottomMenuBottomComponent

        backButton.bindVisibility(toolbarConfig.backButtonVisible)
        supportButton.bindVisibility(toolbarConfig.supportButtonVisible)
        // The config decides, not the state before search. With menuBottomHidden true, the menu
        // stays hidden after search closes; otherwise it is shown.
        if (toolbarConfig.menuBottomHidden) {
            bottomMenuBottomComponent.hide()
        } else {
            bottomMenuBottomComponent.show()
        }
    }

}
