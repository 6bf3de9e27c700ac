/*
 * Wraps one BaseMatch as a list row in the classic searched-match layout and hands the view to a
 * SearchedMatchClassicVH. The two overrides compare rows by that match.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.BaseMatch
import com.welteza.app.ui.common.viewHolder.SearchedMatchClassicVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SearchedMatchClassicItem(
    val match: BaseMatch
) : FlexibleItem() {
    override val layoutResId get(): Int = R.layout.item_searched_match_classic

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = SearchedMatchClassicVH(view)

    /**
     * Rows count as the same only when the other is this type and holds a match with an equal id.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if(otherItem !is SearchedMatchClassicItem) return false
        return otherItem.match.id == match.id
    }

    /**
     * Content uses BaseMatch equality, so a changed match that keeps its id is the same row with
     * new content.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if(otherItem !is SearchedMatchClassicItem) return false
        return otherItem.match == match
    }
}
