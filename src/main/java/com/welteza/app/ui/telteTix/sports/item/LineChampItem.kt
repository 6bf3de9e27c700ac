/*
 * List row for one championship under a sport, bound to item_line_champ through LineChampVH; its
 * two comparisons let the list tell a moved row from a changed one.
 */
package com.welteza.app.ui.telteTix.sports.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.Championship
import com.welteza.app.model.Sport
import com.welteza.app.ui.telteTix.sports.viewHolder.LineChampVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LineChampItem(
        val sport: Sport,
        val champ: Championship,
        val isLast: Boolean
) : FlexibleItem() {

    override val layoutResId get(): Int = R.layout.item_line_champ

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = LineChampVH(view)

    /**
     * Identity is the pair of championship id and sport id, so the same championship listed under
     * two sports counts as two rows.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LineChampItem) return false
        return otherItem.champ.id == champ.id && otherItem.sport.id == sport.id
    }

    /**
     * Content also compares isLast, so a row that stops being the final one of its sport counts as
     * changed.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LineChampItem) return false
        return otherItem.champ == champ && otherItem.sport == sport && otherItem.isLast == isLast
    }
}
