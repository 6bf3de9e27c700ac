/*
 * EuroDrive toolbar for BottomMenuActivity screens. The base class gets the plain Activity from
 * selfActivity, while BaseBottomToolbarHelper gets the BottomMenuActivity with the fragment
 * manager, configuration and bottom menu entry.
 */
package com.welteza.app.ui.common.toolbars.forEuroDrive

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBottomToolbarHelper
import com.welteza.app.ui.mainFlow.BottomMenuActivity

class ToolbarEuroDriveWithBottomMenu(
    bottomMenuActivity: BottomMenuActivity,
    fragmentManager: FragmentManager,
    bottomMenuEntry: BottomMenuEntry,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup
) : AbstractToolbarEuroDrive(
    toolbarConfig,
    bottomMenuActivity.selfActivity,
    toolbarContainer
) {

    /**
     * This runs only after the base class has looked up its four views.
     */
    init {
        BaseBottomToolbarHelper.init(
            bottomMenuActivity,
            fragmentManager,
            toolbarConfig,
            bottomMenuEntry
        )
    }
}
