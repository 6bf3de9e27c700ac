/*
 * Shared base for sport rows. Subclasses only choose the view holder, while the layout, identity,
 * content comparison and change payload all live here.
 */
package com.welteza.app.ui.telteTix.sports.item

import com.welteza.app.R
import com.welteza.app.model.Sport
import com.welteza.app.uiCore.listCore.FlexibleItem

abstract class LineSportAbstractItem(
        val sport: Sport,
        val loadChamps: Boolean,
        val expanded: Boolean,
        val active: Boolean
) : FlexibleItem() {

    companion object {
        const val EFFECT = "LineSportItem_effect"
    }

    override val layoutResId get(): Int = R.layout.item_line_sport

    /**
     * Rows match by sport id alone, so switching between the colored and mono subclasses keeps the
     * same identity.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LineSportAbstractItem) return false
        return otherItem.sport.id == sport.id
    }

    /**
     * Comparing javaClass makes a colored row and a mono row with equal state differ in content.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LineSportAbstractItem) return false
        return otherItem.sport == sport && otherItem.loadChamps == loadChamps
                && otherItem.expanded == expanded && otherItem.active == active
                && otherItem.javaClass == javaClass
    }

    /**
     * EFFECT is true only when the expanded flag flips; a change in loadChamps alone, say true to
     * false, gives false, and a foreign item type gives null.
     */
    override fun getPayload(otherItem: FlexibleItem): Map<Any, Any>? {
        if (otherItem !is LineSportAbstractItem) return null
        return mutableMapOf<Any, Any>().apply {
            put(EFFECT, otherItem.expanded != expanded)
        }
    }
}
