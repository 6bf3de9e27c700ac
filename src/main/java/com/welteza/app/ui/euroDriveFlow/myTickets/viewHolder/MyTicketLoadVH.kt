/*
 * View holder for the loading placeholder row; it adds no binding of its own.
 */
package com.welteza.app.ui.euroDriveFlow.myTickets.viewHolder

import android.view.View
import com.welteza.app.ui.euroDriveFlow.myTickets.item.MyTicketLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class MyTicketLoadVH(view: View) : FlexibleViewHolder<MyTicketLoadItem>(view)
