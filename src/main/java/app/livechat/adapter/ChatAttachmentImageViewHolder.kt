/*
 * Shows an image attachment in the live chat list. bind loads the file with Glide into rightIcon
 * using a cached center-crop, rounded-corner transform, and sets the overlay, progress bar and
 * centerIcon from the upload state. Tap handlers registered in init read the attachment and
 * listener stored by the latest bind. leftIcon opens a preview, rightIcon sends the uploaded URL
 * through onTextSend, and centerIcon, shown only after an error, passes the attachment to
 * onAttachmentClick.
 */
package app.livechat.adapter

import app.binding.LoadingScreenBinding
import app.common.util.getHolderContext
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.livechat.adapter2.AttachmentImageItem
import com.bumptech.glide.Glide
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCAttachment
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import livechat.LiveChatView
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
class ChatAttachmentImageViewHolder(binding: LoadingScreenBinding) :
    ItemViewHolder<AttachmentImageItem, LoadingScreenBinding>(binding) {

    private var attachment: LCAttachment? = null
    private var listener: LiveChatView? = null

    // Preview image options, built once on first use
    private val transformLazy = lazy {
        RequestOptions().transform(
            CenterCrop(), RoundedCorners(
                getHolderContext().resources.getDimensionPixelSize(
                    R.dimen.thinSpace
                )
            )
        )
    }

    init {
        binding.leftIcon.setOnClickAction {
            attachment?.let {
                listener?.onAttachmentPreview(it)
            }
        }
        // Only an uploaded image has a URL to send, so a tap while uploading or after an error
        // does nothing.
        binding.rightIcon.setOnClickAction {
            attachment?.let { img ->
                listener?.let { listener ->
                    when (val state = img.state) {
                        is LCAttachment.State.Uploaded -> listener.onTextSend(state.url)
                        else -> {}
                    }
                }
            }
        }
        binding.centerIcon.setOnClickAction {
            attachment?.let { img ->
                listener?.let { listener ->
                    when (val state = img.state) {
                        is LCAttachment.State.Error -> {
                            listener.onAttachmentClick(img)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun bind(item: ListItem, host: Any?, payloads: HashMap<Any, Any>) {
        val receiveMessage = item as AttachmentImageItem
        val anotherPayloadMsg = payloads[ItemKeys.keyOf(receiveMessage)] as? AttachmentImageItem
        val message = anotherPayloadMsg ?: receiveMessage
        // The click handlers in init act on the attachment stored here.
        val img = message.attachment.also { attachment = it }
        listener = host as? LiveChatView

        // Loading into the same view on each bind lets Glide replace any request still pending
        // from the previous item.
        Glide.with(binding.rightIcon).load(img.file).apply(transformLazy.value)
            .into(binding.rightIcon)

        // Every branch sets all three views so a recycled holder never keeps the previous item's
        // state.
        when (val state = img.state) {
            is LCAttachment.State.Uploading -> {
                binding.overlay.setVisible(true)
                binding.progressBar.setVisible(true)
                binding.centerIcon.setVisible(false)
            }
            is LCAttachment.State.Error -> {
                binding.overlay.setVisible(true)
                binding.progressBar.setVisible(false)
                binding.centerIcon.setVisible(true)
            }
            is LCAttachment.State.Uploaded -> {
                binding.overlay.setVisible(false)
                binding.progressBar.setVisible(false)
                binding.centerIcon.setVisible(false)
            }
        }
    }
}
