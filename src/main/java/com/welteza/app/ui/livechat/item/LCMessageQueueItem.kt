/*
 * Message item that uses the queue layout and LCMessageQueueVH directly under the base message
 * item, without a document, image or text intermediate; it is identified by localId.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageVH
import com.welteza.app.ui.livechat.viewHolder.LCMessageQueueVH
import com.welteza.app.uiCore.listCore.FlexibleItem

class LCMessageQueueItem(message: LCMessage) : LCAbstractMessageItem(message) {

    override val layoutResId get(): Int {
        return R.layout.item_livechat_message_queue
    }

    override fun createLCAbstractMessageVH(view: View): LCAbstractMessageVH<*> {
        return LCMessageQueueVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        // Other message item types with the same localId never match this one.
        if (otherItem !is LCMessageQueueItem) {
            return false
        }

        return otherItem.message.localId == message.localId
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCMessageQueueItem) {
            return false
        }

        // Compared by LCMessage equality, so any change it sees counts as new content.
        return otherItem.message == message
    }
}
