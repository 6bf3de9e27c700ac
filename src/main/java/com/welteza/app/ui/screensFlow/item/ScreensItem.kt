/*
 * List row for one navigation command with no toolbar config, bound by ScreensVH to the
 * item_screens layout. For list diffing, row identity comes from the command's uniqueLabel and
 * content equality from the command's own equals.
 */
package com.welteza.app.ui.screensFlow.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.screensFlow.viewHolder.ScreensVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class ScreensItem(val navigationCommand: NavCmd): FlexibleItem() {

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return ScreensVH(
                view = view,
        )
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        // compare uniqueLabel
        return if (otherItem is ScreensItem) {
            // Rows with equal labels count as the same row even if other command fields differ, so
            // a change updates that row instead of replacing it.
            otherItem.navigationCommand.uniqueLabel == this.navigationCommand.uniqueLabel
        } else {
            false
        }
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        // compare with equals
        return if (otherItem is ScreensItem) {
            // Depends on NavCmd equality: if the commands differ, the row is treated as changed
            // and rebound.
            otherItem.navigationCommand == this.navigationCommand
        } else {
            false
        }
    }

    override val layoutResId get(): Int {
        return R.layout.item_screens
    }
}
