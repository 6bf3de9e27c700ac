/*
 * Placeholder row for the loading state. It inflates item_my_ticket_load and binds through
 * MyTicketLoadVH, and unlike the other rows here it does not override the sameness checks.
 */
package com.welteza.app.ui.euroDriveFlow.myTickets.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.euroDriveFlow.myTickets.viewHolder.MyTicketLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MyTicketLoadItem : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_my_ticket_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return MyTicketLoadVH(view)
    }
}
