/*
 * A notification row that inflates item_notification and binds it through MessageViewHolder, with
 * diff checks based on the message and its important flag.
 */
package app.ui.notification

import android.view.View
import app.drive.Message
import com.welteza.app.kz.R
import messages.MessageViewHolder
import adapter.BaseSimpleViewHolder
import adapter.ListItem

class NotificationItem(
    val message: Message,
    val important: Boolean
) : ListItem() {

    override val layoutRes: Int = R.layout.item_notification

    override fun createViewHolder(view: View): BaseSimpleViewHolder<*> {
        return MessageViewHolder(view)
    }

    /**
     * Rows count as the same entry when their messages share an id, so a changed message keeps its
     * row.
     */
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is NotificationItem &&
                otherItem.message.id == message.id
    }

    /**
     * Contents differ when the message is no longer equal to the old one or when the important
     * flag changed.
     */
    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        return otherItem is NotificationItem &&
                otherItem.message == message &&
                otherItem.important == important
    }
}
