/*
 * A title-and-subtitle toolbar for screens hosted by a BottomMenuActivity. The base class gets
 * activity.selfActivity as its Activity and the plain toolbar_title_and_subtitle layout.
 */
package com.welteza.app.ui.common.toolbars.forTitleAndSubtitle

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBottomToolbarHelper
import com.welteza.app.ui.mainFlow.BottomMenuActivity

class ToolbarTitleAndSubtitleWithBottomMenu(
        activity: BottomMenuActivity,
        fragmentManager: FragmentManager,
        bottomMenuEntry: BottomMenuEntry,
        @StringRes titleResId: Int,
        toolbarConfig: ToolbarConfig,
        toolbarContainer: ViewGroup
) : AbstractToolbarTitleAndSubtitle(titleResId, toolbarConfig, activity.selfActivity, toolbarContainer, R.layout.toolbar_title_and_subtitle) {
    init {
        // The base initializer has already set the title by this point. The bottom menu is then
        // wired through the helper with the given entry and config.
        BaseBottomToolbarHelper.init(activity, fragmentManager,  toolbarConfig, bottomMenuEntry)
    }
}
