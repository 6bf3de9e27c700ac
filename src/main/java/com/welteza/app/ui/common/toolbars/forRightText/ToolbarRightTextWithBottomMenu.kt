/*
 * Right-text toolbar for bottom-menu activities. The base class receives activity.selfActivity
 * along with the unchanged text and visibility arguments. The init block then passes the menu
 * activity, fragment manager, config and bottomMenuEntry to BaseBottomToolbarHelper.
 */
package com.welteza.app.ui.common.toolbars.forRightText

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBottomToolbarHelper
import com.welteza.app.ui.mainFlow.BottomMenuActivity

class ToolbarRightTextWithBottomMenu(
    activity: BottomMenuActivity, fragmentManager: FragmentManager,
    bottomMenuEntry: BottomMenuEntry, toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup,
    @StringRes rightTextViewResId: Int, rightTextViewText: String?,
    rightTextViewVisible: Boolean,
    @StringRes titleTextViewResId: Int, titleTextViewText: String?,
    titleTextViewVisible: Boolean,
) : AbstractToolbarRightText(
    toolbarConfig, activity.selfActivity, toolbarContainer,
    rightTextViewResId, rightTextViewText, rightTextViewVisible,
    titleTextViewResId, titleTextViewText, titleTextViewVisible
) {

    init {
        // This runs only after the base initializer has bound both texts and their visibility, so
        // the helper sees a fully set toolbar.
        BaseBottomToolbarHelper.init(activity, fragmentManager, toolbarConfig, bottomMenuEntry)
    }

}
