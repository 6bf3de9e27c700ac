/*
 * Describes a divider row with optional top and bottom shadows on the item_match_classic_divider
 * layout, bound through MatchClassicDividerLoadVH.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.MatchClassicDividerLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchClassicDividerLoadItem(
    val visibleTopShadow: Boolean,
    val visibleBottomShadow: Boolean,
) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_match_classic_divider

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return MatchClassicDividerLoadVH(view)
    }

    /**
     * Matching needs this exact type and both shadow flags equal, so a MatchClassicDividerItem
     * with the same flags never matches this item.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchClassicDividerLoadItem) return false

        return otherItem.visibleTopShadow == visibleTopShadow && otherItem.visibleBottomShadow == visibleBottomShadow
    }
}
