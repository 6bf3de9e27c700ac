/*
 * Describes a match divider row with optional top and bottom shadows, bound through
 * MatchClassicDividerVH.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.MatchClassicDividerVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchClassicDividerItem(
    val visibleTopShadow: Boolean,
    val visibleBottomShadow: Boolean,
) : FlexibleItem() {

    /**
     * The layout id is stored once per instance rather than computed in a getter.
     */
    override val layoutResId: Int = R.layout.item_match_classic_divider

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return MatchClassicDividerVH(view)
    }

    /**
     * Two dividers are the same row only when both shadow flags match, e.g. (true, false) against
     * (true, true) is a different row.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchClassicDividerItem) return false

        return otherItem.visibleTopShadow == visibleTopShadow && otherItem.visibleBottomShadow == visibleBottomShadow
    }
}
