/*
 * Shows or hides the top and bottom shadow views of a divider row from two flags on
 * MatchClassicDividerLoadItem. Binding reads the flags from a matching payload if one is present,
 * otherwise from the item, and sets each shadow's visibility on its own.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View

import com.welteza.app.R
import com.welteza.app.ui.common.item.MatchClassicDividerLoadItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindVisibility

class MatchClassicDividerLoadVH(view: View) : FlexibleViewHolder<MatchClassicDividerLoadItem>(view) {
    private val topShadow: View = view.findViewById(R.id.match_classic_divider_shadow_top)
    private val bottomShadow: View = view.findViewById(R.id.match_classic_divider_shadow_bottom)

    override fun onBindViewHolder(
        item: MatchClassicDividerLoadItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A value under this class's default payload key wins only if it is a
        // MatchClassicDividerLoadItem; otherwise the item passed in is used.
        val item = payloads[getDefaultPayloadKey(MatchClassicDividerLoadItem::class)] as? MatchClassicDividerLoadItem ?: item

        // The two flags are independent: for example, true and false shows only the top shadow.
        topShadow.bindVisibility(item.visibleTopShadow)
        bottomShadow.bindVisibility(item.visibleBottomShadow)
    }
}
