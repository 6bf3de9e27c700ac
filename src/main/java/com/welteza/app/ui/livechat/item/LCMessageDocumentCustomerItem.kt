/*
 * Document message item with the customer document layout and LCMessageDocumentCustomerVH;
 * identity is the message's localId and content is LCMessage equality.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.ui.livechat.viewHolder.LCAbstractMessageDocumentVH
import com.welteza.app.ui.livechat.viewHolder.LCMessageDocumentCustomerVH
import com.welteza.app.uiCore.listCore.FlexibleItem

class LCMessageDocumentCustomerItem(message: LCMessage) : LCAbstractMessageDocumentItem(message) {

    override val layoutResId get(): Int {
        return R.layout.item_livechat_message_document_customer
    }

    override fun createLCAbstractMessageDocumentVH(view: View): LCAbstractMessageDocumentVH<*> {
        return LCMessageDocumentCustomerVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        // An agent document item with the same localId never matches, since the class check comes
        // first.
        if (otherItem !is LCMessageDocumentCustomerItem) {
            return false
        }

        return otherItem.message.localId == message.localId
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCMessageDocumentCustomerItem) {
            return false
        }

        // Any field difference LCMessage's equals detects, such as an edited copy with the same
        // localId, makes this false.
        return otherItem.message == message
    }
}
