/*
 * List row for a navigation command together with its current toolbar config and a bottom-menu
 * checkbox flag, bound by ScreensWithToolbarConfigVH to its own layout. Row identity comes only
 * from the command's uniqueLabel. Content equality needs the command, the config and the flag to
 * all match.
 */
package com.welteza.app.ui.screensFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.screensFlow.viewHolder.ScreensWithToolbarConfigVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ScreensWithToolbarConfigItem(
        val navigationCommand: NavCmd,
        val toolbarConfig: ToolbarConfig,
        val visibleBottomMenuCheckBox: Boolean,
): FlexibleItem() {

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ScreensWithToolbarConfigVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ScreensWithToolbarConfigItem) {
            // Identity ignores the config, so giving a command a new config rebinds its existing
            // row rather than inserting a new one.
            otherItem.navigationCommand.uniqueLabel == navigationCommand.uniqueLabel
        } else {
            false
        }
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is ScreensWithToolbarConfigItem) {
            // For example, the same command with an unequal toolbarConfig returns false here, so
            // the row is rebound with the new config.
            otherItem.navigationCommand == navigationCommand
                    && otherItem.toolbarConfig == toolbarConfig
                    && otherItem.visibleBottomMenuCheckBox == visibleBottomMenuCheckBox
        } else {
            false
        }
    }

    override val layoutResId get(): Int {
        return R.layout.item_screens_with_toolbar_config
    }
}
