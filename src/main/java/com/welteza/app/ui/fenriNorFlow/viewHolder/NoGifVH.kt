package com.welteza.app.ui.fenriNorFlow.viewHolder

import android.view.View
import com.welteza.app.ui.fenriNorFlow.event.GifEvents
import com.welteza.app.ui.fenriNorFlow.item.NoGifItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

/**
 * The "no GIF" option of the picker: shows whether it is chosen, and a tap chooses it.
 */
class NoGifVH(view: View) : FlexibleViewHolder<NoGifItem>(view) {

    private var gifEvents: GifEvents? = null

    init {
        itemView.setOnClickListener { gifEvents?.noGifSelected() }
    }

    override fun onBindViewHolder(item: NoGifItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        gifEvents = callback as? GifEvents
        itemView.isSelected = item.selected
    }
}
