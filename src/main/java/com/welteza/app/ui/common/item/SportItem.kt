/*
 * Wraps a Sport with its selected state as a row in the sport layout and binds it through a
 * SportVH. Identity follows the sport id. Content also covers selection, and getPayload reports
 * whether selection alone flipped.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.Sport
import com.welteza.app.ui.common.viewHolder.SportVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SportItem(
    val sport: Sport,
    val selected: Boolean
) :
    FlexibleItem() {

    override val layoutResId get(): Int {
        return R.layout.item_sport
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return SportVH(
            view
        )
    }

    /**
     * Selection is not part of identity, so selecting a sport keeps its row.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is SportItem) return false
        return otherItem.sport.id == sport.id
    }

    /**
     * Content differs when either the sport or its selected flag differs.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is SportItem) return false
        return otherItem.sport == sport && otherItem.selected == selected
    }

    /**
     * Returns null for any other item type; otherwise it returns a single-entry map keyed by
     * EFFECT, and the sport is not compared.
     */
    override fun getPayload(otherItem: FlexibleItem): Map<Any, Any>? {
        if (otherItem !is SportItem) return null
        return hashMapOf<Any, Any>().apply {
            // True when the two items disagree on selection, for example when the old one is false
            // and the new one is true.
            this[EFFECT] = otherItem.selected != selected
        }
    }

    companion object {
        const val EFFECT = "LiveSportItem_effect"
    }
}
