/*
 * Binds one notification message into a list row: its date, its trimmed text, a divider shown only
 * for important items, and a badge shown only while the message is unread. The bind payload
 * supplies the click callback, and the payload map may hold a newer copy of the item. The message
 * and callback are replaced on every bind, so the click handler set once in init always uses the
 * row's current contents.
 */
package messages

import android.view.View
import android.widget.TextView
import app.common.util.ViewUtils
import app.common.util.createDateTimeFormat
import app.common.util.formatTimestamp
import app.common.util.setOnClickAction
import app.common.util.trimToSpanned
import app.drive.Message
import adapter.BaseSimpleViewHolder
import adapter.ListItem
import adapter.key
import app.ui.notification.NotificationItem
import callbacks.ResultCallback
import com.welteza.app.kz.R
import com.welteza.app.model.isRead
import java.text.SimpleDateFormat
import java.util.HashMap

class MessageViewHolder(view: View) : BaseSimpleViewHolder<NotificationItem>(view) {

    var message: Message? = null
    val dateFormat: SimpleDateFormat = createDateTimeFormat()

    init {
        // The handler reads message and callback when the click happens, so a click before the
        // first bind, or after a bind whose payload was not a ResultCallback, does nothing.
        itemView.setOnClickAction {
            message?.let { callback?.onResult(it) }
        }
    }

    val topDivider2: View = view.findViewById(R.id.top_divider)

    val notReadBadge: View = view.findViewById(R.id.not_read_badge)

    val messageText: TextView = view.findViewById(R.id.message_text)

    val messageDate: TextView = view.findViewById(R.id.message_date)

    var callback: ResultCallback? = null

    override fun bind(item: ListItem, payload: Any?, payloads: HashMap<Any, Any>) {
        item as NotificationItem
        val pItem = payloads[item.key()] as? NotificationItem ?: item
        message = pItem.message
        callback = payload as? ResultCallback
        ViewUtils.setText(messageDate, pItem.message.date.formatTimestamp(dateFormat))
        ViewUtils.setVisible(topDivider2, pItem.important)
        ViewUtils.setText(messageText, pItem.message.text.trimToSpanned())
        // INVISIBLE rather than GONE keeps the badge's space in the layout for read messages.
        ViewUtils.setVisibility(if (pItem.message.isRead) View.INVISIBLE else View.VISIBLE, notReadBadge)
    }
}
