/*
 * Binds one customer-sent document message into a chat row and routes taps on it. bind picks the
 * newest item, with one from payloads preferred, and stores its message and the LiveChatView taken
 * from payload. It then fills the name, MIME type, time, start margin and delivery-state icon. The
 * click handler set up in init reads those stored fields later, so a tap before the first bind, or
 * after a bind without a LiveChatView payload, does nothing.
 */
package app.livechat.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.binding.ItemLcMessageDocumentCustomerBinding
import app.livechat.adapter2.DocumentCustomerItem
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import app.common.util.holderContext
import livechat.LiveChatView
import adapter.ItemViewHolder
import adapter.key
import app.common.util.applyColorFilter
import app.common.util.changeClickable
import app.common.util.changeFocusable
import app.common.util.createTimeFormat
import app.common.util.getColorStateListOrNull
import app.common.util.setMarginStart
import app.common.util.setOnClickAction
import app.common.util.setTextOrGone
class DocumentMessageHolder(
    binding: ItemLcMessageDocumentCustomerBinding,
) : ItemViewHolder<DocumentCustomerItem, ItemLcMessageDocumentCustomerBinding>(binding) {

    /**
     * Rewritten on every bind and read by the click handler, so a tap always acts on the last
     * bound message.
     */
    private var currentMessage: LCMessage? = null
    private var callback: LiveChatView? = null

    /**
     * These dimensions are read from resources on first access and then reused for every later
     * bind of this holder.
     */
    private val thinSpacePx by lazy { holderContext.resources.getDimensionPixelSize(R.dimen.thinSpace) }
    private val smallSpacePx by lazy { holderContext.resources.getDimensionPixelSize(R.dimen.smallSpace) }
    /**
     * Red tint for the error icon; it falls back to white when the colour state list cannot be
     * resolved.
     */
    private val accentRedFilter by lazy {
        val color = holderContext.getColorStateListOrNull(R.color.accent_red_2_light)?.defaultColor ?: Color.WHITE
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
    /**
     * With SRC_ATOP this paints every opaque pixel of the icon white, and it is used for all
     * non-error states.
     */
    private val clearColorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
    private val timeFormat = createTimeFormat()

    init {
        with(binding.messageContent) {
            changeClickable(true)
            changeFocusable(true)

            setOnClickAction {
                val message = currentMessage ?: return@setOnClickAction
                val messageState = message.state
                // The type is cast to Document without a check, so this holder must only be bound
                // to document messages.
                val document = message.type as LCMessageType.Document
                val callback = callback ?: return@setOnClickAction

                // Any delivered or pending state opens the document URL, while an ERROR message is
                // handed back whole through onMessageClick.
                when (messageState) {
                    LCMessageState.WAITING_FOR_DELIVERING,
                    LCMessageState.DELIVERING,
                    LCMessageState.DELIVERED_READ,
                    LCMessageState.DELIVERED_NOT_READ,
                    -> {
                        callback.onUrlClick(document.url)
                    }
                    LCMessageState.ERROR -> {
                        callback.onMessageClick(message)
                    }
                }
            }
        }
    }

    override fun bind(item: DocumentCustomerItem, payload: Any?, payloads: HashMap<Any, Any>) {
        // a newer item passed in the payloads takes precedence
        var actualItem = item
        // payloads is keyed by the item's key(), and a DocumentCustomerItem stored under that key
        // replaces the item passed in.
        val payloadItem = payloads[actualItem.key()] as? DocumentCustomerItem
        if (payloadItem != null) {
            actualItem = payloadItem
        }

        val message = actualItem.message
        currentMessage = message
        // A payload that is not a LiveChatView leaves callback null, which turns taps into no-ops.
        callback = payload as? LiveChatView
        val document = message.type as LCMessageType.Document

        with(binding) {
            timeTextView.setTextOrGone(message.localDate.forUI(timeFormat))
            nameTextView.setTextOrGone(document.name)
            mimeTypeTextView.setTextOrGone(document.mimeType)
            // The first message of a group gets the wider smallSpace start margin, and later ones
            // get thinSpace.
            rootLayout.setMarginStart(if (message.isItFirstInGroup) smallSpacePx else thinSpacePx)

            // Each branch sets both icon and filter, so a recycled row never keeps the previous
            // tint; waiting and delivering share the clock icon.
            when (message.state) {
                LCMessageState.WAITING_FOR_DELIVERING,
                LCMessageState.DELIVERING,
                -> {
                    stateImageView.setImageResource(R.drawable.ic_clock)
                    stateImageView.applyColorFilter(clearColorFilter)
                }
                LCMessageState.DELIVERED_READ -> {
                    stateImageView.setImageResource(R.drawable.ic_done_all)
                    stateImageView.applyColorFilter(clearColorFilter)
                }
                LCMessageState.DELIVERED_NOT_READ -> {
                    stateImageView.setImageResource(R.drawable.ic_lc_message_state_delivered_not_read)
                    stateImageView.applyColorFilter(clearColorFilter)
                }
                LCMessageState.ERROR -> {
                    stateImageView.setImageResource(R.drawable.ic_info_circle)
                    stateImageView.applyColorFilter(accentRedFilter)
                }
            }
        }
    }
}
