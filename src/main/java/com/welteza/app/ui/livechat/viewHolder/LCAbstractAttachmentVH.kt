/*
 * Base for attachment list rows: the bound item's upload state decides which overlay views are
 * shown (shadow, error label, progress bar), and taps on the row or its remove button go to a
 * LivechatEvents listener. Subclasses call bindAbstract from their own bind step. It stores the
 * item and callback that the click listeners, set once in init, read later. Until a bind passes a
 * callback that is a LivechatEvents, both taps do nothing.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import com.welteza.app.R
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.ui.livechat.event.LivechatEvents
import com.welteza.app.ui.livechat.item.LCAbstractAttachmentItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getContext
import com.welteza.app.util.openLink
import com.welteza.app.util.setDebounceOnClickListener

abstract class LCAbstractAttachmentVH<T : FlexibleItem>(view: View) : FlexibleViewHolder<T>(view) {

    private val removeButton: View = view.findViewById(R.id.livechat_item_attachments_remove_image_view)
    private val shadowView: View = view.findViewById(R.id.livechat_item_attachments_shadow_view)
    private val errorLabel: View = view.findViewById(R.id.livechat_item_attachments_error_text_view)
    private val progressBar: View = view.findViewById(R.id.livechat_item_attachments_progress_bar)

    /**
     * Both are set only by bindAbstract and stay null before the first bind, so the click handlers
     * ignore taps until then.
     */
    private var livechatEvents: LivechatEvents? = null
    private var attachmentItem: LCAbstractAttachmentItem? = null

    init {
        // Installed once per view holder, but it reads the current fields, so after recycling it
        // acts on whichever item was bound last.
        itemView.setDebounceOnClickListener {
            livechatEvents?.let { listener ->
                attachmentItem?.let { item ->
                    when (item.attachment.state) {
                        is LCAttachment.State.Uploading -> {
                            // нельзя нажимать если идет загрузка
                        }
                        is LCAttachment.State.Error -> {
                            // A tap on a failed attachment asks the listener to upload it again.
                            listener.uploadAttachment(item.attachment)
                        }
                        is LCAttachment.State.Uploaded -> {
                            // An uploaded attachment opens its URL through the context.
                            getContext().openLink((item.attachment.state as LCAttachment.State.Uploaded).url)
                        }
                    }
                }
            }
        }
        // Removal is offered in every state, including while uploading.
        removeButton.setDebounceOnClickListener {
            livechatEvents?.let { listener ->
                attachmentItem?.let { item ->
                    listener.removeAttachment(item.attachment)
                }
            }
        }
    }

    protected fun bindAbstract(abstractItem: LCAbstractAttachmentItem, callback: FlexibleCallback) {
        when (abstractItem.attachment.state) {
            is LCAttachment.State.Uploading -> {
                // Uploading puts shadow and spinner over the preview, Error puts shadow plus error
                // label, and Uploaded overlays nothing.
                visibilities(visibleError = false, visibleShadow = true, visibleProgress = true)
            }
            is LCAttachment.State.Error -> {
                visibilities(visibleError = true, visibleShadow = true, visibleProgress = false)
            }
            is LCAttachment.State.Uploaded -> {
                visibilities(
                    visibleError = false, visibleShadow = false, visibleProgress = false
                )
            }
        }

        // The safe cast leaves the field null for a callback that is not a LivechatEvents, and
        // that disables both tap handlers.
        livechatEvents = callback as? LivechatEvents
        attachmentItem = abstractItem
    }

    private fun visibilities(visibleError: Boolean, visibleShadow: Boolean, visibleProgress: Boolean) {
        shadowView.bindVisibility(visibleShadow)
        errorLabel.bindVisibility(visibleError)
        progressBar.bindVisibility(visibleProgress)
    }
}
