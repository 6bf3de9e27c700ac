/*
 * Menu row that wraps a MenuItem with a count and a dot flag. The list matches rows by key and
 * redraws them when any of the three fields changes. A tap runs the item's navigation command.
 */
package com.welteza.app.ui.othersFlow.item

import android.view.View

import com.welteza.app.R
import com.welteza.app.model.MenuItem
import com.welteza.app.ui.othersFlow.event.OthersEvent
import com.welteza.app.ui.othersFlow.viewHolder.OthersMenuVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class OthersMenuItem(val count: Int = 0, val menuItem: MenuItem, val dotVisible: Boolean = false) : FlexibleItem() {
    override val layoutResId: Int = R.layout.item_others_menu

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return OthersMenuVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is OthersMenuItem) return false
        // Identity rests on key alone, so a change in count or dot updates the same row.
        return otherItem.menuItem.key == menuItem.key
    }

    /**
     * For example, count 2 against 3 under the same key is the same item with different content.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is OthersMenuItem) return false
        return otherItem.count == count && otherItem.menuItem == menuItem && otherItem.dotVisible == dotVisible
    }

    /**
     * A MenuItem with no navCmd makes the tap do nothing. Otherwise the command runs with the
     * event's activity.
     */
    fun executeEvent(othersEvent: OthersEvent) {
        menuItem.navCmd?.executeWithActivity(othersEvent.anyActivity)
    }
}
