package com.welteza.app.ui.dalvaZa.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.dalvaZa.item.DalvaZaLoadItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindVisibility

class DalvaZaLoadVH(view: View) : FlexibleViewHolder<DalvaZaLoadItem>(view) {

    private val divider: View = itemView.findViewById(R.id.divider)

    override fun onBindViewHolder(
        item: DalvaZaLoadItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // A payload stored under this class's default key replaces the bound item. If there is
        // none, or it is another type, the item itself is used.
        val realItem = payloads[getDefaultPayloadKey(DalvaZaLoadItem::class)] as? DalvaZaLoadItem ?: item

        divider.bindVisibility(realItem.visibleDivider)
    }
}
