/*
 * Base for image message rows: after the common message binding, it loads the image of an
 * IMAGE-type document message into a subclass-supplied ImageView with Glide, center-cropped, with
 * a cross-fade. The transition and options are built once per view holder and reused on every
 * bind.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welteza.app.model.livechat.LCFileType
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.ui.livechat.item.LCAbstractMessageImageItem
import com.welteza.app.uiCore.listCore.FlexibleCallback

abstract class LCAbstractMessageImageVH<T : LCAbstractMessageImageItem>(view: View) : LCAbstractMessageVH<T>(view) {

    protected abstract fun getImageImageView(): ImageView

    private val transition: DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
    /**
     * Built on the first bind, then shared by every later bind of this holder.
     */
    private val options: RequestOptions by lazy { RequestOptions().transform(CenterCrop()) }

    protected fun bindAbstractMessageImageItem(abstractItem: LCAbstractMessageImageItem, callback: FlexibleCallback) {
        bindAbstractMessageItem(abstractItem, callback)

        // Stays null unless the message is a Document of type IMAGE. Glide is still called with null,
        // which replaces any earlier request on this view.
        var imageUrl: String? = null
        when (abstractItem.message.type) {
            is LCMessageType.Document -> {
                // Only fileType IMAGE gives a URL; any other document file type leaves imageUrl
                // null, as a non-Document message does.
                when ((abstractItem.message.type as LCMessageType.Document).fileType) {
                    LCFileType.IMAGE -> {
                        imageUrl = (abstractItem.message.type as LCMessageType.Document).url
                    }
                    else -> {
                        // no action
                    }
                }
            }
            else -> {}
        }

        // Calling into() again on the same view replaces its previous Glide request, which matters
        // when rows are recycled.
        Glide.with(getImageImageView())
            .load(imageUrl)
            .apply(options)
            .transition(transition)
            .into(getImageImageView())
    }

}
