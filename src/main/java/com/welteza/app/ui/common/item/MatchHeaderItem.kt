/*
 * Header item for a championship group that binds item_match_header to a MatchHeaderVH.
 */
package com.welteza.app.ui.common.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.viewHolder.MatchHeaderVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MatchHeaderItem(
    val champName: String,
    val sportId: Int,
) : FlexibleItem() {

    override val layoutResId = R.layout.item_match_header

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = MatchHeaderVH(view)

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is MatchHeaderItem) {
            return false
        }

        // Identity needs both values to be equal, so two championships with the same name but
        // different sportId count as different items; isContentTheSame is not overridden in this
        // class.
        return otherItem.champName == champName && otherItem.sportId == sportId
    }
}
