/*
 * Shows a document attachment row in the live chat list and turns taps into listener calls that
 * depend on the upload state. bind picks the newest item from payloads, stores the attachment and
 * the host listener in fields, fills in the name and MIME type, and toggles the overlay, progress
 * and retry views. The click handlers set up once in init read those fields, so they act on
 * whatever was bound last. They do nothing before the first bind or when the host is not a
 * LiveChatView.
 */
package app.livechat.adapter

import app.binding.ProgressBinding
import app.common.util.setOnClickAction
import app.common.util.setTextValue
import app.common.util.setVisible
import app.livechat.adapter2.AttachmentDocumentItem
import com.welteza.app.model.livechat.LCAttachment
import livechat.LiveChatView
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
class ChatAttachmentFileViewHolder(
    binding: ProgressBinding
) : ItemViewHolder<AttachmentDocumentItem, ProgressBinding>(binding) {

    /**
     * Replaced on every bind from the host. It is null when the host is not a LiveChatView, which
     * turns every tap into a no-op.
     */
    private var listener: LiveChatView? = null
    private var attachment: LCAttachment? = null

    init {
        binding.imageOne.setOnClickAction {
            attachment?.let { listener?.onAttachmentPreview(it) }
        }
        // Opening the URL works only once the upload has finished. Uploading or failed attachments
        // ignore this tap.
        binding.dividerView.setOnClickAction {
            attachment?.let { file ->
                listener?.let { listener ->
                    when (val state = file.state) {
                        is LCAttachment.State.Uploaded -> listener.onUrlClick(state.url)
                        else -> {}
                    }
                }
            }
        }
        // Retry is offered only for attachments whose upload failed
        binding.imageTwo.setOnClickAction {
            attachment?.let { file ->
                listener?.let { listener ->
                    when (val state = file.state) {
                        is LCAttachment.State.Error -> listener.onAttachmentClick(file)
                        else -> {}
                    }
                }
            }
        }
    }

    override fun bind(item: ListItem, host: Any?, payloads: HashMap<Any, Any>) {
        val receiveMessage = item as AttachmentDocumentItem
        // A payload stored under this item's key takes precedence over the item, so partial
        // updates bind the newer data.
        val anotherPayloadMsg = payloads[ItemKeys.keyOf(receiveMessage)] as? AttachmentDocumentItem
        val message = anotherPayloadMsg ?: receiveMessage
        val file = message.attachment
        attachment = file
        listener = host as? LiveChatView

        binding.subtitleText.setTextValue(file.name)
        binding.titleText.setTextValue(file.mimeType)

        // Every branch sets all three views, because a recycled holder may still show the previous
        // item's state.
        when (val state = file.state) {
            is LCAttachment.State.Uploading -> {
                binding.overlayView.setVisible(true)
                binding.progressBar.setVisible(true)
                binding.imageTwo.setVisible(false)
            }
            is LCAttachment.State.Error -> {
                binding.overlayView.setVisible(true)
                binding.progressBar.setVisible(false)
                binding.imageTwo.setVisible(true)
            }
            is LCAttachment.State.Uploaded -> {
                binding.overlayView.setVisible(false)
                binding.progressBar.setVisible(false)
                binding.imageTwo.setVisible(false)
            }
        }
    }
}
