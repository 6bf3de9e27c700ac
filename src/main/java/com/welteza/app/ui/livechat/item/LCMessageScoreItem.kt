/*
 * Wraps one chat message as a score row in the list, supplying the identity and content checks the
 * list uses to compare rows, plus the layout and view holder used to draw it.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageVH
import com.welteza.app.ui.livechat.viewHolder.LCMessageScoreVH
import com.welteza.app.uiCore.listCore.FlexibleItem

class LCMessageScoreItem(
    message: LCMessage
) : LCAbstractMessageItem(message) {

    /**
     * Identity rests only on localId, so an edited message with the same localId stays the same
     * row; items of any other class never match.
     */
    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCMessageScoreItem) return false
        return otherItem.message.localId == message.localId
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCMessageScoreItem) return false
        // Uses the message's equals, so any difference it detects marks the row as changed.
        return otherItem.message == message
    }

    override val layoutResId get(): Int = R.layout.item_livechat_message_score
    override fun createLCAbstractMessageVH(view: View): LCAbstractMessageVH<*> = LCMessageScoreVH(view)
}
