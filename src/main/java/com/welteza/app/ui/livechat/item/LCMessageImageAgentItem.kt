/*
 * Image message item with the agent image layout and LCMessageImageAgentVH, matched by the
 * message's localId and compared by LCMessage equality.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageImageVH
import com.welteza.app.ui.livechat.viewHolder.LCMessageImageAgentVH
import com.welteza.app.uiCore.listCore.FlexibleItem

class LCMessageImageAgentItem(message: LCMessage) : LCAbstractMessageImageItem(message) {

    override val layoutResId get(): Int {
        return R.layout.item_livechat_message_image_agent
    }

    override fun createLCAbstractMessageImageVH(view: View): LCAbstractMessageImageVH<*> {
        return LCMessageImageAgentVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        // A customer image item or a document item with the same localId never matches, as the
        // class check comes first.
        if (otherItem !is LCMessageImageAgentItem) {
            return false
        }

        return otherItem.message.localId == message.localId
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCMessageImageAgentItem) {
            return false
        }

        // Content equality defers wholly to LCMessage's equals.
        return otherItem.message == message
    }
}
