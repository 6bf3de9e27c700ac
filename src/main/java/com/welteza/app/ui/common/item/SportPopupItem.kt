/*
 * Base for sport popup rows that fixes their layout and comparisons, leaving subclasses to choose
 * only the view holder.
 */
package com.welteza.app.ui.common.item

import com.welteza.app.R
import com.welteza.app.model.Sport
import com.welteza.app.uiCore.listCore.FlexibleItem

abstract class SportPopupItem(
    val sport: Sport,
    val selected: Boolean
) : FlexibleItem() {
    override val layoutResId get(): Int {
        return R.layout.item_sport_popup
    }

    /**
     * Any SportPopupItem subclass passes this check, so a coloured and a mono item with the same
     * sport id count as the same row.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if(otherItem !is SportPopupItem) return false
        return otherItem.sport.id == sport.id
    }

    /**
     * Content matches only when both the sport and the selected flag are equal.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if(otherItem !is SportPopupItem) return false
        return otherItem.sport == sport && otherItem.selected == selected
    }
}
