/*
 * Title toolbar for screens hosted by a bottom-menu activity. It reuses the plain toolbar_others
 * layout and hands the activity, fragment manager, config and menu entry to the shared bottom-menu
 * helper.
 */
package com.welteza.app.ui.common.toolbars.forOthers

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBottomToolbarHelper
import com.welteza.app.ui.mainFlow.BottomMenuActivity

class ToolbarOthersWithBottomMenu(
    activity: BottomMenuActivity,
    fragmentManager: FragmentManager,
    bottomMenuEntry: BottomMenuEntry,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup
) : AbstractToolbarOthers(toolbarConfig, activity.selfActivity, toolbarContainer, R.layout.toolbar_others) {


    /**
     * Runs after the base class has bound the title and subtitle views, once per instance.
     */
    init {
        BaseBottomToolbarHelper.init(activity, fragmentManager, toolbarConfig, bottomMenuEntry)
    }
}
