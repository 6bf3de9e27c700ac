/*
 * Binds a ListSimpleItem row: a label, a check mark shown by item.checked, and whether the row
 * takes clicks. Each bind saves the item's data and the callback, and the debounced click listener
 * set in init later passes that data to simpleItemClicked.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.welteza.app.R
import com.welteza.app.ui.common.event.ListSimpleClick
import com.welteza.app.ui.common.item.ListSimpleItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindClickable_2
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.setDebounceOnClickListener

class ListSimpleVH(view: View) : FlexibleViewHolder<ListSimpleItem>(view) {
    private var listSimpleClick: ListSimpleClick? = null
    /**
     * The value sent back on click can be anything, including null, and the holder never reads it.
     */
    private var data: Any? = null

    private val label: TextView = view.findViewById(R.id.label)
    private val checkedImage: ImageView = view.findViewById(R.id.checked_image)

    init {
        // Reads data and listSimpleClick at click time, so it uses the most recent bind. Before
        // any bind, it does nothing.
        itemView.setDebounceOnClickListener { listSimpleClick?.simpleItemClicked(data) }
    }

    override fun onBindViewHolder(
        item: ListSimpleItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        @Suppress("UNCHECKED_CAST")
        val item = payloads[getDefaultPayloadKey(ListSimpleItem::class)] as? ListSimpleItem ?: item

        data = item.data

        listSimpleClick = callback as? ListSimpleClick

        label.bindText(item.label)
        checkedImage.bindVisibility(item.checked)
        // bindClickable_2 gets item.clickable for the whole row view, which is also the view that
        // holds the click listener.
        itemView.bindClickable_2(item.clickable)
    }
}
