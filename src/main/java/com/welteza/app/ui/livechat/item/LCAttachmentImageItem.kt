/*
 * List item for an image attachment: it inflates the image attachment layout, binds through
 * LCAttachmentImageVH, and matches items by attachment name, then compares contents with
 * LCAttachment equality.
 */
package com.welteza.app.ui.livechat.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.ui.livechat.viewHolder.LCAttachmentImageVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class LCAttachmentImageItem(
    attachment: LCAttachment,
) : LCAbstractAttachmentItem(attachment) {

    override val layoutResId get(): Int {
        return R.layout.item_livechat_attachments_image
    }

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return LCAttachmentImageVH(view)
    }

    override fun isTheSame(otherItem: FlexibleItem): Boolean {
        // A document attachment with the same name never matches, as the type check runs first.
        if (otherItem !is LCAttachmentImageItem) {
            return false
        }

        return otherItem.attachment.name == attachment.name
    }

    override fun isContentTheSame(otherItem: FlexibleItem): Boolean {
        if (otherItem !is LCAttachmentImageItem) {
            return false
        }

        // Content sameness is only as fine as LCAttachment's equals.
        return otherItem.attachment == attachment
    }
}
