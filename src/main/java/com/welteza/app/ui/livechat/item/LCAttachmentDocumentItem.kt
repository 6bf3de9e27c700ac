/*
 * List item for a document attachment: it inflates the document attachment layout, binds through
 * LCAttachmentDocumentVH, and compares items by attachment name for identity and by whole
 * attachment equality for content.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.ui.livechat.viewHolder.LCAttachmentDocumentVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LCAttachmentDocumentItem(
    attachment: LCAttachment,
) : LCAbstractAttachmentItem(attachment) {

    override val layoutResId get(): Int {
        return R.layout.item_livechat_attachments_document
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return LCAttachmentDocumentVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        // An image attachment with the same name never matches, as the type check runs first.
        if (otherItem !is LCAttachmentDocumentItem) {
            return false
        }

        // Two attachments sharing a name count as the same item.
        return otherItem.attachment.name == attachment.name
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCAttachmentDocumentItem) {
            return false
        }

        return otherItem.attachment == attachment
    }
}
