/*
 * Wraps one MyTicket as a list row that uses the item_my_ticket layout and MyTicketVH. Both the
 * identity check and the content check compare the whole ticket with ==, so two rows match only
 * when their tickets are equal.
 */
package com.welteza.app.ui.euroDriveFlow.myTickets.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.MyTicket
import com.welteza.app.ui.euroDriveFlow.myTickets.viewHolder.MyTicketVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MyTicketItem(val ticket: MyTicket) : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_my_ticket

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return MyTicketVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return otherItem is MyTicketItem && otherItem.ticket == ticket
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return otherItem is MyTicketItem && otherItem.ticket == ticket
    }
}
