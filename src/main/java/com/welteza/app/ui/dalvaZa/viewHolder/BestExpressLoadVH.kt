package com.welteza.app.ui.dalvaZa.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.dalvaZa.item.BestExpressLoadItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindVisibility

class BestExpressLoadVH(view: View) : FlexibleViewHolder<BestExpressLoadItem>(view) {

    private val divider: View = itemView.findViewById(R.id.divider)

    override fun onBindViewHolder(
        item: BestExpressLoadItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // A payload stored under this class's default key replaces the bound item. If there is
        // none, or it is another type, the item itself is used.
        val realItem = payloads[getDefaultPayloadKey(BestExpressLoadItem::class)] as? BestExpressLoadItem ?: item

        divider.bindVisibility(realItem.visibleDivider)
    }
}
