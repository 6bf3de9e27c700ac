package com.welteza.app.ui.fenriNorFlow.viewHolder

import android.view.View
import com.welteza.app.ui.fenriNorFlow.event.GifEvents
import com.welteza.app.ui.fenriNorFlow.item.GifItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

/**
 * One GIF of the picker: the row shows whether it is the chosen one, and a tap chooses it.
 */
class GifVH(view: View) : FlexibleViewHolder<GifItem>(view) {

    /**
     * Refreshed on every bind, so the listener set once in init acts on the current row.
     */
    private var gifEvents: GifEvents? = null
    private var gifId: String? = null

    init {
        itemView.setOnClickListener {
            val id = gifId ?: return@setOnClickListener
            gifEvents?.gifSelected(id)
        }
    }

    override fun onBindViewHolder(item: GifItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        gifEvents = callback as? GifEvents
        gifId = item.gifModel.id
        itemView.isSelected = item.selected
        itemView.contentDescription = item.gifModel.url
    }
}
