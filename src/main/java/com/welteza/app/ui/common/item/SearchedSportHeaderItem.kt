/*
 * Wraps one Sport as a header row for searched results, with two margin flags, and binds it
 * through a SearchedSportHeaderVH. Identity follows the sport id, while content also covers both
 * flags.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.Sport
import com.welteza.app.ui.common.viewHolder.SearchedSportHeaderVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SearchedSportHeaderItem(
    val sport: Sport,
    val isTopMarginNormal: Boolean,
    val needBottomMargin: Boolean
) : FlexibleItem() {
    override val layoutResId get(): Int = R.layout.item_searched_sport_header

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = SearchedSportHeaderVH(view)

    /**
     * Only the sport id matters, so the margin flags never change identity.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if(otherItem !is SearchedSportHeaderItem) return false
        return otherItem.sport.id == sport.id
    }

    /**
     * For example, with an equal sport and needBottomMargin, a row whose isTopMarginNormal changes
     * from true to false gives false here but true in isTheSame.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if(otherItem !is SearchedSportHeaderItem) return false
        return otherItem.sport == sport && otherItem.isTopMarginNormal == isTopMarginNormal && otherItem.needBottomMargin == needBottomMargin
    }
}
