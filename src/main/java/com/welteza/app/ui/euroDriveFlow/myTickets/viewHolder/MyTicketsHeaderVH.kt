/*
 * View holder for the header row. Its bind is empty, so the header shows whatever
 * item_my_tickets_header lays out and never changes with data.
 */
package com.welteza.app.ui.euroDriveFlow.myTickets.viewHolder

import android.view.View
import com.welteza.app.ui.euroDriveFlow.myTickets.item.MyTicketsHeaderItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MyTicketsHeaderVH(view: View) : FlexibleViewHolder<MyTicketsHeaderItem>(view) {

    override fun onBindViewHolder(
        item: MyTicketsHeaderItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
    }
}
