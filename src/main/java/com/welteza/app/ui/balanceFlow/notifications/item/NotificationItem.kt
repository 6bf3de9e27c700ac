/*
 * Wraps one Message as a list row that NotificationVH displays. The isFirst flag tells the holder
 * whether to show the top divider. The two comparison methods let the list tell when a row is the
 * same notification and when it needs redrawing.
 */
package com.welteza.app.ui.balanceFlow.notifications.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.Message
import com.welteza.app.ui.balanceFlow.notifications.viewHolder.NotificationVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class NotificationItem(
    val message: Message,
    val isFirst: Boolean
): FlexibleItem() {

    override val layoutResId = R.layout.item_notification

    override fun createViewHolder(view: View): FlexibleViewHolder<*> = NotificationVH(view)

    /**
     * Compares the whole Message and isFirst. A row that moves into or out of first place
     * therefore counts as changed, even though its message is equal.
     */
    override fun isContentTheSame(otherItem: FlexibleItem): Boolean =
        if (otherItem is NotificationItem) {
            otherItem.message == message
                    && otherItem.isFirst == isFirst
        } else {
            false
        }

    /**
     * Identity rests on the message id alone, so an edited message is still treated as the same
     * row.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean =
        if (otherItem is NotificationItem) {
            otherItem.message.id == message.id
        } else {
            false
        }

}
