/*
 * Wraps one chat message as an agent text row, supplying the identity and content checks the list
 * uses to compare rows, plus the layout and the text view holder used to draw it.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageTextVH
import com.welteza.app.ui.livechat.viewHolder.LCMessageTextAgentVH
import com.welteza.app.uiCore.listCore.FlexibleItem

class LCMessageTextAgentItem(message: LCMessage) : LCAbstractMessageTextItem(message) {

    /**
     * Rows match only within this class and only by localId, so an agent row never matches a
     * customer row for the same message.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCMessageTextAgentItem) return false
        return otherItem.message.localId == message.localId
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCMessageTextAgentItem) return false
        // Uses the message's equals, so any difference it detects marks the row as changed.
        return otherItem.message == message
    }

    override val layoutResId get(): Int = R.layout.item_livechat_message_text_agent
    override fun createLCAbstractMessageTextVH(view: View): LCAbstractMessageTextVH<*> = LCMessageTextAgentVH(view)
}
