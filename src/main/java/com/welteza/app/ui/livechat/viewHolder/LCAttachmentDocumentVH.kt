/*
 * Row for an attached document: it shows the document's name and MIME type, then hands state
 * overlays and taps to the shared attachment base.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.ui.livechat.item.LCAttachmentDocumentItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindText

class LCAttachmentDocumentVH(view: View) : LCAbstractAttachmentVH<LCAttachmentDocumentItem>(view) {

    private val fileNameTextView: TextView = view.findViewById(R.id.livechat_item_attachments_file_name_text_view)
    private val mimeTypeTextView: TextView = view.findViewById(R.id.livechat_item_attachments_file_mime_type_text_view)

    override fun onBindViewHolder(item: LCAttachmentDocumentItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // An item of this type sent under the default payload key, as in a partial update, takes
        // the place of the bound item; a payload of any other type falls back to the bound item
        // through the safe cast.
        val lcAttachmentDocumentItem =
            payloads[getDefaultPayloadKey(LCAttachmentDocumentItem::class)] as? LCAttachmentDocumentItem ?: item

        fileNameTextView.bindText(lcAttachmentDocumentItem.attachment.name)
        mimeTypeTextView.bindText(lcAttachmentDocumentItem.attachment.mimeType)

        // Called after the text binds; it also stores this item, so taps act on the payload
        // version when there is one.
        bindAbstract(lcAttachmentDocumentItem, callback)
    }

}
