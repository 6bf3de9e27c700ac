/*
 * Message item that uses the score-done layout and LCMessageScoreDoneVH directly under the base
 * message item; it is identified by the message's localId and compared by LCMessage equality.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageVH
import com.welteza.app.ui.livechat.viewHolder.LCMessageScoreDoneVH
import com.welteza.app.uiCore.listCore.FlexibleItem

class LCMessageScoreDoneItem(message: LCMessage) : LCAbstractMessageItem(message) {

    override val layoutResId get(): Int {
        return R.layout.item_livechat_message_score_done
    }

    override fun createLCAbstractMessageVH(view: View): LCAbstractMessageVH<*> {
        return LCMessageScoreDoneVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        // The class check keeps a different item type for the same message from matching.
        if (otherItem !is LCMessageScoreDoneItem) {
            return false
        }

        // Identity follows localId alone, leaving field changes to isContentTheSame.
        return otherItem.message.localId == message.localId
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCMessageScoreDoneItem) {
            return false
        }

        return otherItem.message == message
    }
}
