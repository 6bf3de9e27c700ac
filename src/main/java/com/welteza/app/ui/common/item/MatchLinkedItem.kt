/*
 * List item for one linked match tied to a base match, without stakes. Identity follows the linked
 * match id alone. Content compares both matches and both divider settings.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import app.drive.Match
import com.welteza.app.ui.common.viewHolder.MatchLinkedVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchLinkedItem(
    // Основной матч для сравнения контэнта
    val baseMatch: Match,
    val linkedMatch: Match,
    val bottomDividerVisible: Int,
    val bottomDividerNeedOffset: Boolean,
) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_match_linked

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = MatchLinkedVH(view)

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchLinkedItem) {
            return false
        }

        // The base match plays no part here, so two items with the same linked match id under
        // different base matches count as the same item.
        return otherItem.linkedMatch.id == linkedMatch.id
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchLinkedItem) {
            return false
        }

        // A change in baseMatch alone makes the contents differ even when linkedMatch is equal, so
        // updates to the base match reach this item's view.
        return otherItem.linkedMatch == linkedMatch &&
            otherItem.baseMatch == baseMatch &&
            otherItem.bottomDividerVisible == bottomDividerVisible &&
            otherItem.bottomDividerNeedOffset == bottomDividerNeedOffset
    }
}
