/*
 * Binds a divider row in a flexible list by driving the visibility of a top and a bottom shadow
 * view from two flags on its item. Each bind looks for a newer item in the payload map under the
 * class's default key before using the item passed in.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.item.MatchClassicDividerItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindVisibility

class MatchClassicDividerVH(view: View) : FlexibleViewHolder<MatchClassicDividerItem>(view) {

    private val topShadow: View = view.findViewById(R.id.match_classic_divider_shadow_top)
    private val bottomShadow: View = view.findViewById(R.id.match_classic_divider_shadow_bottom)

    override fun onBindViewHolder(
        item: MatchClassicDividerItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A payload entry is used only when it is a MatchClassicDividerItem; a missing or
        // differently typed entry falls back to item.
        val actual: MatchClassicDividerItem = payloads
            .get(getDefaultPayloadKey(MatchClassicDividerItem::class)) as? MatchClassicDividerItem ?: item

        topShadow.bindVisibility(actual.visibleTopShadow)
        bottomShadow.bindVisibility(actual.visibleBottomShadow)
    }
}
