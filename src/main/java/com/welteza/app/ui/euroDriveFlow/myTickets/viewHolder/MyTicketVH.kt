/*
 * Binds one ticket row: the number, the formatted date and a cup icon for winning tickets. Alpha
 * levels are read from resources once per view holder in init. Each bind then picks the image and
 * text alpha from the ticket's winning flag.
 */
package com.welteza.app.ui.euroDriveFlow.myTickets.viewHolder

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.euroDriveFlow.myTickets.item.MyTicketItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.formatDate

class MyTicketVH(view: View) : FlexibleViewHolder<MyTicketItem>(view) {

    /**
     * The formatter is created once per view holder and reused across binds.
     */
    private val sdf = createFullDateTimeFormatter()

    private val number: TextView = view.findViewById(R.id.my_ticket_number)
    private val date: TextView = view.findViewById(R.id.my_ticket_date)
    private val iconCup: ImageView = view.findViewById(R.id.ic_cup_image_view)
    private val ticketImage: ImageView = view.findViewById(R.id.my_ticket_icon)

    private val ticketImageEnabledAlpha: Float
    private val ticketImageDisabledAlpha: Float
    private val numberTextEnabledAlpha: Float
    private val numberTextDisabledAlpha: Float

    /**
     * One TypedValue is reused for all three lookups. Each value is copied out as a float before
     * the next getValue call overwrites it.
     */
    init {
        val tempValue = TypedValue()
        val res = view.resources

        res.getValue(R.integer.nonAlpha, tempValue, true)
        val nonAlpha: Float = tempValue.float
        res.getValue(R.integer.middleAlpha, tempValue, true)
        ticketImageEnabledAlpha = tempValue.float
        res.getValue(R.integer.high2Alpha, tempValue, true)
        ticketImageDisabledAlpha = tempValue.float

        // The number text reuses the same levels: nonAlpha when the ticket is not winning, and
        // middleAlpha when it is.
        numberTextEnabledAlpha = nonAlpha
        numberTextDisabledAlpha = ticketImageEnabledAlpha
    }

    override fun onBindViewHolder(
        item: MyTicketItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A MyTicketItem stored in the payloads under the default key takes precedence over item;
        // otherwise item is bound as it is.
        val newItem = payloads[getDefaultPayloadKey(MyTicketItem::class)] as? MyTicketItem ?: item

        with(newItem) {
            number.bindText(ticket.number)
            date.bindText(ticket.date.formatDate(sdf))

            val isWinning = ticket.isWinning
            iconCup.bindVisibility(isWinning)

            // For a winning ticket the cup is shown, the image is at high2Alpha and the number is
            // at middleAlpha. For other tickets the cup is hidden, the image is at middleAlpha and
            // the number is at nonAlpha.
            val ticketImageAlpha = if(isWinning) ticketImageDisabledAlpha
            else ticketImageEnabledAlpha
            ticketImage.bindAlpha(ticketImageAlpha)

            val numberTextAlpha = if(isWinning) numberTextDisabledAlpha
            else numberTextEnabledAlpha

            number.bindAlpha(numberTextAlpha)
        }
    }
}
