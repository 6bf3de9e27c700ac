/*
 * Right-image toolbar for bottom-menu activities. The base class receives activity.selfActivity as
 * its Activity, then the init block hands the menu activity, fragment manager, config and entry to
 * BaseBottomToolbarHelper.
 */
package com.welteza.app.ui.common.toolbars.forRightImage

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBottomToolbarHelper
import com.welteza.app.ui.mainFlow.BottomMenuActivity

class ToolbarRightImageWithBottomMenu(
    activity: BottomMenuActivity, fragmentManager: FragmentManager,
    bottomMenuEntry: BottomMenuEntry, toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup, titleResId: Int, @DrawableRes rightImageResId: Int,
) : AbstractToolbarRightImage(
    toolbarConfig, activity.selfActivity, toolbarContainer, titleResId, rightImageResId
) {

    init {
        // Superclass initialization has already finished here, so the title and right image are
        // bound before the helper runs.
        BaseBottomToolbarHelper.init(activity, fragmentManager, toolbarConfig, bottomMenuEntry)
    }

}
