/*
 * Wraps one BaseMatch as a list row in the other searched-match layout, with a flag for the top
 * divider, and hands the view to a SearchedMatchOtherVH. Identity follows the match id.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.BaseMatch
import com.welteza.app.ui.common.viewHolder.SearchedMatchOtherVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class SearchedMatchOtherItem(
    val match: BaseMatch,
    val visibleTopDivider: Boolean
) : FlexibleItem() {
    override val layoutResId get(): Int = R.layout.item_searched_match_other

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = SearchedMatchOtherVH(view)

    /**
     * The divider flag is ignored here, so only the match id decides identity.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if(otherItem !is SearchedMatchOtherItem) return false
        return otherItem.match.id == match.id
    }

    /**
     * Flipping visibleTopDivider alone keeps the row's identity but makes its content differ.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if(otherItem !is SearchedMatchOtherItem) return false
        return otherItem.match == match && otherItem.visibleTopDivider == visibleTopDivider
    }
}
