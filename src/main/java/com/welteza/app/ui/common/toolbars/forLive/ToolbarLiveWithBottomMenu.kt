/*
 * Live toolbar for screens hosted by a BottomMenuActivity, on the same toolbar_live layout as
 * ToolbarLive. Besides the back and support buttons, it also hides the activity's bottom menu
 * component while search is open. Construction hands the activity, fragment manager, config and
 * bottom menu entry to BaseBottomToolbarHelper once; after that only the two search hooks touch
 * the activity.
 */
package com.welteza.app.ui.common.toolbars.forLive

import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.other.SearchViewInterface
import com.welteza.app.ui.common.toolbars.BaseBottomToolbarHelper
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.util.bindVisibility
import android.view.View
import android.view.ViewGroup

class ToolbarLiveWithBottomMenu(
    private val bottomMenuActivity: BottomMenuActivity,
    fragmentManager: FragmentManager,
    bottomMenuEntry: BottomMenuEntry,
    searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup,
) : AbstractToolbarLive(
    searchViewInterface = searchViewInterface,
    toolbarConfig = toolbarConfig,
    activity = bottomMenuActivity.selfActivity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_live,
) {

    init {
        BaseBottomToolbarHelper.init(
            activity = bottomMenuActivity,
            fragmentManager = fragmentManager,
            toolbarConfig = toolbarConfig,
            bottomMenuEntry = bottomMenuEntry,
        )
    }

    override fun searchOpened() {
        // The component is read from the activity on each call rather than cached at construction.
        val bottomMenuBottomComponent = bottomMenuActivity.bottomMenuBottomComponent

        backButton?.visibility = View.GONE
        supportButton?.visibility = View.GONE
        bottomMenuBottomComponent.hide()
    }

    override fun searchClosed() {
        val bottomMenuBottomComponent = bottomMenuActivity.bottomMenuBottomComponent

        backButton.bindVisibility(toolbarConfig.backButtonVisible)
        supportButton.bindVisibility(toolbarConfig.supportButtonVisible)

        // Closing search never reveals a bottom menu the config hides: with menuBottomHidden true,
        // it stays hidden after search closes.
        if (toolbarConfig.menuBottomHidden) {
            bottomMenuBottomComponent.hide()
        } else {
            bottomMenuBottomComponent.show()
        }
    }
}
