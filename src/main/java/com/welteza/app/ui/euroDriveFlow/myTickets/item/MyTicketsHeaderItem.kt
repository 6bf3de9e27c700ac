/*
 * Single header row at the top of the tickets list, drawn from item_my_tickets_header by
 * MyTicketsHeaderVH.
 */
package com.welteza.app.ui.euroDriveFlow.myTickets.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.euroDriveFlow.myTickets.viewHolder.MyTicketsHeaderVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MyTicketsHeaderItem  : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_my_tickets_header

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return MyTicketsHeaderVH(view)
    }

    /**
     * Any two header items count as the same and as equal in content, because the header carries
     * no data.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        return otherItem is MyTicketsHeaderItem
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        return otherItem is MyTicketsHeaderItem
    }
}
