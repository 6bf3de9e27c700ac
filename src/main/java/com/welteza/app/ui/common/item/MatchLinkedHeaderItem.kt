/*
 * Header item for a group of linked matches, keyed by matchId. It carries the group size, the
 * expanded flag and a bottom divider value.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.MatchLinkedHeaderVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchLinkedHeaderItem(
    val matchId: Long,
    val matchesCount: Int,
    val expanded: Boolean,
    val bottomDividerVisible: Int,
) : FlexibleItem() {

    override val layoutResId = R.layout.item_match_linked_header

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = MatchLinkedHeaderVH(view)

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchLinkedHeaderItem) {
            return false
        }

        // Only matchId decides identity, so an item whose count or expanded flag changed is still
        // the same item.
        return otherItem.matchId == matchId
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchLinkedHeaderItem) {
            return false
        }

        // This returns false whenever matchesCount, expanded or bottomDividerVisible differs. For
        // example, toggling expanded from false to true keeps isTheSame true but makes this false.
        return otherItem.matchId == matchId &&
            otherItem.matchesCount == matchesCount &&
            otherItem.expanded == expanded &&
            otherItem.bottomDividerVisible == bottomDividerVisible
    }
}
