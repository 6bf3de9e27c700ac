/*
 * Title toolbar for screens in a BottomMenuActivity, using the default layout. The base class gets
 * the plain Activity from selfActivity, while BaseBottomToolbarHelper gets the BottomMenuActivity
 * itself.
 */
package com.welteza.app.ui.common.toolbars.forDefault

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBottomToolbarHelper
import com.welteza.app.ui.mainFlow.BottomMenuActivity

class ToolbarDefaultWithBottomMenu(
    activity: BottomMenuActivity,
    fragmentManager: FragmentManager,
    bottomMenuEntry: BottomMenuEntry,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup,
    @StringRes titleResId: Int
) : AbstractToolbarDefault(
    toolbarConfig,
    activity.selfActivity,
    toolbarContainer,
    layoutResId = R.layout.toolbar_default,
    titleResId
) {

    /**
     * This runs after the base constructor has bound the title. It passes the bottom menu entry
     * and fragment manager to the helper together with the configuration.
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
