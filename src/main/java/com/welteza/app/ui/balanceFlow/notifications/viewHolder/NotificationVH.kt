/*
 * Shows one notification: its top divider, an unread badge, the message text and the formatted
 * date. It also passes taps to a NotificationClick. The click listener is set once, at creation.
 * Each bind stores the current callback and message in fields, and the listener reads those fields
 * when a tap arrives. A tap before the first bind does nothing, as does a tap whose callback is
 * not a NotificationClick.
 */
package com.welteza.app.ui.balanceFlow.notifications.viewHolder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.Message
import com.welteza.app.ui.balanceFlow.notifications.event.NotificationClick
import com.welteza.app.ui.balanceFlow.notifications.item.NotificationItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.bindVisibility_3
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.formatDate
import com.welteza.app.util.getForUI
import com.welteza.app.util.setDebounceOnClickListener

@SuppressLint("SimpleDateFormat")
class NotificationVH(view: View) : FlexibleViewHolder<NotificationItem>(view) {

    /**
     * One formatter is created per holder and reused for every date this holder binds.
     */
    private val sdf = createFullDateTimeFormatter()

    private val topDivider = view.findViewById<View>(R.id.top_divider)
    private val notReadBadge = view.findViewById<View>(R.id.not_read_badge)
    private val messageText = view.findViewById<TextView>(R.id.message_text)
    private val date = view.findViewById<TextView>(R.id.message_date)

    /**
     * The click listener reads this field and the next one. Both are replaced on every bind, so a
     * tap always uses the most recently bound message.
     */
    private var notificationClick: NotificationClick? = null
    private var notification: Message? = null

    init {
        itemView.setDebounceOnClickListener {
            notificationClick?.let { notificationClick ->
                notification?.let { notification ->
                    notificationClick.notificationClicked(notification)
                }
            }
        }
    }

    override fun onBindViewHolder(
        item: NotificationItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>
    ) {
        // A NotificationItem stored in the payloads under this class's default key takes
        // precedence over the bound item; otherwise the bound item is used.
        val it = payloads[getDefaultPayloadKey(NotificationItem::class)] as? NotificationItem ?: item

        notificationClick = callback as? NotificationClick
        notification = it.message

        topDivider.bindVisibility(it.isFirst)
        // INVISIBLE rather than GONE keeps the badge's space for read messages, so text lines up
        // whether a message is read or unread.
        notReadBadge.bindVisibility_3(
            if (it.message.isRead) {
                View.INVISIBLE
            } else  {
                View.VISIBLE
            }
        )
        messageText.bindText(it.message.text.getForUI())
        date.bindText(it.message.date.formatDate(sdf))
    }

}
