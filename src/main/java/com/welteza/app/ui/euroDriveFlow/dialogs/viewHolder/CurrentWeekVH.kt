/*
 * Binds one CurrentWeekItem row by setting the label text, the check-mark visibility and whether
 * the row is clickable. Taps are forwarded with the item's data to the adapter callback when that
 * callback implements ListSimpleClick.
 */
package com.welteza.app.ui.euroDriveFlow.dialogs.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.common.event.ListSimpleClick
import com.welteza.app.ui.euroDriveFlow.dialogs.item.CurrentWeekItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindClickable_2
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.setDebounceOnClickListener

class CurrentWeekVH(view: View) : FlexibleViewHolder<CurrentWeekItem>(view) {

    private val label: TextView = view.findViewById(R.id.label)
    private val checkedImage: ImageView = view.findViewById(R.id.checked_image)

    /**
     * Both fields are overwritten on every bind, so the one click listener set in init always
     * reports the row's current item. Before the first bind both are null, and a tap does nothing.
     */
    private var listSimpleClick: ListSimpleClick? = null
    private var data: Any? = null

    init {
        itemView.setDebounceOnClickListener { listSimpleClick?.simpleItemClicked(data) }
    }

    override fun onBindViewHolder(item: CurrentWeekItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A partial update delivers the new item under the default payload key
        val boundItem = payloads[getDefaultPayloadKey(CurrentWeekItem::class)] as? CurrentWeekItem ?: item

        data = boundItem.data
        // If the callback is not a ListSimpleClick, this becomes null and taps on the row are
        // ignored.
        listSimpleClick = callback as? ListSimpleClick

        label.bindText(boundItem.label)
        checkedImage.bindVisibility(boundItem.checked)

        itemView.bindClickable_2(boundItem.clickable)
    }
}
