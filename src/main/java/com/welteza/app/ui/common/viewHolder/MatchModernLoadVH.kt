/*
 * Binds a loading placeholder row. Its three live-indicator views are all shown when the item is
 * live and all hidden otherwise. A newer item carried in the payloads under the default key is
 * preferred over the bound item.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.common.item.MatchModernLoadItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindVisibility

class MatchModernLoadVH(view: View) : FlexibleViewHolder<MatchModernLoadItem>(view) {

    private val viewInLive1: View = view.findViewById(R.id.view_in_live_1)
    private val viewInLive2: View = view.findViewById(R.id.view_in_live_2)
    private val viewInLive3: View = view.findViewById(R.id.view_in_live_3)

    override fun onBindViewHolder(
        item: MatchModernLoadItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A missing payload entry, or one of another type, falls back to the bound item.
        val newItem = payloads[getDefaultPayloadKey(MatchModernLoadItem::class)] as? MatchModernLoadItem ?: item

        bindVisibility(viewInLive1, newItem.isLive)
        bindVisibility(viewInLive2, newItem.isLive)
        bindVisibility(viewInLive3, newItem.isLive)
    }
}
