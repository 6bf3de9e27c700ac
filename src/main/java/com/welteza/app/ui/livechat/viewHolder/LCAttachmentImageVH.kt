/*
 * Row for an attached image: it loads the attachment's file with Glide and a cross-fade, then
 * applies the shared overlay and tap handling.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welteza.app.R
import com.welteza.app.ui.livechat.item.LCAttachmentImageItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey

class LCAttachmentImageVH(view: View) : LCAbstractAttachmentVH<LCAttachmentImageItem>(view) {

    private val transition: DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    private val imageView: ImageView = view.findViewById(R.id.livechat_item_attachments_image_view)

    override fun onBindViewHolder(item: LCAttachmentImageItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // As in the document row, a payload item of this type under the default key replaces the
        // bound one.
        val lcAttachmentImageItem =
            payloads[getDefaultPayloadKey(LCAttachmentImageItem::class)] as? LCAttachmentImageItem ?: item

        // No center-crop transform is applied here, unlike message images; each bind replaces this
        // view's previous Glide load.
        Glide.with(imageView)
            .load(lcAttachmentImageItem.attachment.file)
            .transition(transition)
            .into(imageView)

        bindAbstract(lcAttachmentImageItem, callback)
    }
}
