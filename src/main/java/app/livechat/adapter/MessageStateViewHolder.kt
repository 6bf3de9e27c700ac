/*
 * Renders a customer's own chat message in a list row: send time, linkified text, a footer margin
 * that depends on grouping, and a status icon chosen from the delivery state. The constructor
 * wires the clicks once, and bind then fills the views for each item. Bind uses a newer item from
 * payloads when one is present, and keeps the message and the LiveChatView context for the click
 * handler. A click on the body reaches the listener only when the last bound message is in the
 * ERROR state, while long clicks go to a copy listener.
 */
package app.livechat.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.binding.IconCardBinding
import app.common.util.applyColorFilter
import app.common.util.applyText
import app.common.util.createTimeFormat
import app.common.util.getColorStateList
import app.common.util.getHolderContext
import app.common.util.setOnClickAction
import app.common.util.setTopMargin
import app.livechat.adapter2.CustomerTextMessageItem
import com.welteza.app.kz.R
import com.welteza.app.model.CustomLinkify
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import livechat.LiveChatView
import adapter.ItemViewHolder
import adapter.key
import java.text.SimpleDateFormat

class MessageStateViewHolder : ItemViewHolder<CustomerTextMessageItem, IconCardBinding> {

    /**
     * Both sizes are resolved lazily from the holder context on first use and serve as the
     * footer's top margin in bind.
     */
    private val thinSpaceSize by lazy {
        getHolderContext().resources.getDimensionPixelSize(R.dimen.thinSpace)
    }
    private val smallSpaceSize by lazy {
        getHolderContext().resources.getDimensionPixelSize(R.dimen.smallSpace)
    }
    /**
     * Red tint for the error icon. If the color state list can't be resolved, it falls back to
     * white, the same as defaultColorFilter. SRC_ATOP recolors only the icon's opaque pixels.
     */
    private val redColorFilter by lazy {
        val color = getHolderContext().getColorStateList(R.color.accent_red_2_light)?.defaultColor
            ?: Color.WHITE
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
    private val defaultColorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)

    private val timeFormat: SimpleDateFormat = createTimeFormat()
    private val linkify: CustomLinkify = KoinHelper.customLinkify

    constructor(binding: IconCardBinding) : super(binding) {
        binding.bodyLayout.setOnClickAction {
            // Both guards return early before the first bind, or when bind got a context that
            // isn't a LiveChatView.
            val message = boundMessage ?: return@setOnClickAction
            val listener = listener ?: return@setOnClickAction
            // Only failed messages react to a click, so pending and delivered ones ignore it.
            if (message.state == LCMessageState.ERROR) {
                listener.onMessageClick(message)
            }
        }
        binding.bodyLayout.setOnLongClickListener(
            CustomerCopyOnLongClickListener(
                this,
                binding
            )
        )
    }

    private var boundMessage: LCMessage? = null
    var listener: LiveChatView? = null

    override fun bind(
        item: CustomerTextMessageItem,
        context: Any?,
        payloads: HashMap<Any, Any>,
    ) {
        // A payload stored under this item's key replaces the item when it is a
        // CustomerTextMessageItem, so partial updates show the newest message. Otherwise the given
        // item is used.
        val newItem = payloads[item.key] as? CustomerTextMessageItem
            ?: item
        val message = newItem.message
        boundMessage = message
        // This is reset on every bind, so a context that isn't a LiveChatView clears the listener.
        // That disables the error click and passes null to addLinks.
        listener = context as? LiveChatView

        binding.titleText.applyText(message.localDate.forUI(timeFormat))

        // The cast throws if the message type is not Message, so this holder must only be bound to
        // text messages.
        val messageType = message.type as LCMessageType.Message
        binding.captionText.applyText(linkify.addLinks(messageType.text, Color.WHITE, listener))

        // The first message of a group gets smallSpace above the footer, and each following one
        // gets thinSpace.
        binding.footerLayout.setTopMargin(if (message.isItFirstInGroup) smallSpaceSize else thinSpaceSize)

        val thinColorFilter = defaultColorFilter
        binding.iconImage.apply {
            // Each branch sets both the icon and the filter, so a recycled row never keeps the
            // previous message's icon or tint for these states.
            when (message.state) {
                LCMessageState.WAITING_FOR_DELIVERING, LCMessageState.DELIVERING -> {
                    setImageResource(R.drawable.ic_clock)
                    applyColorFilter(thinColorFilter)
                }
                LCMessageState.DELIVERED_NOT_READ -> {
                    setImageResource(R.drawable.ic_lc_message_state_delivered_not_read)
                    applyColorFilter(thinColorFilter)
                }
                LCMessageState.DELIVERED_READ -> {
                    setImageResource(R.drawable.ic_done_all)
                    applyColorFilter(thinColorFilter)
                }
                // Only the error state uses the red tint.
                LCMessageState.ERROR -> {
                    setImageResource(R.drawable.ic_info_circle)
                    applyColorFilter(redColorFilter)
                }
            }
        }
    }
}
