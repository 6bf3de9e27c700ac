/*
 * Renders an agent's text message row: time, text whose links are tinted with the theme's accent
 * color, and a one-letter agent label shown only when the message asks for an avatar. The
 * long-click copy listener is attached once in init, and bind prefers a newer item from payloads.
 */
package app.livechat.adapter

import app.common.util.applyText
import app.common.util.createTimeFormat
import app.common.util.getHolderContext
import app.common.util.resolveThemeAttrValue
import app.common.util.setVisible
import app.binding.ItemLcMessageTextAgentBinding
import app.livechat.adapter2.TextAgentItem
import app.userheader.NavCmdEvents
import com.appsflyer.R
import com.welteza.app.model.CustomLinkify
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.livechat.LCMessageType
import livechat.LiveChatView
import adapter.ItemViewHolder
import adapter.key
import java.text.SimpleDateFormat

class TextMessageViewHolder(binding: ItemLcMessageTextAgentBinding) :
    ItemViewHolder<TextAgentItem, ItemLcMessageTextAgentBinding>(binding) {

    private val timeFormat: SimpleDateFormat = createTimeFormat()
    private val linkify: CustomLinkify = KoinHelper.customLinkify

    var listener: LiveChatView? = null

    init {
        binding.messageContent.setOnLongClickListener(CopyOnLongClickListener(this, binding))
    }

    override fun bind(
        item: TextAgentItem,
        context: Any?,
        payloads: HashMap<Any, Any>,
    ) {
        // A payload under the item's key overrides the item when it is a TextAgentItem.
        val newItem = payloads[item.key] as? TextAgentItem ?: item
        listener = context as? LiveChatView

        binding.timeTextView.applyText(newItem.message.localDate.forUI(timeFormat))

        val message = newItem.message
        val messageType = message.type as LCMessageType.Message
        // The link color comes from the colorAccent theme attribute, resolved against the holder
        // context on each bind. Link callbacks get the context only if it is a NavCmdEvents, and
        // null otherwise.
        val resolvedColor = R.attr.colorAccent.resolveThemeAttrValue(getHolderContext())
        binding.messageTextView.applyText(linkify.addLinks(messageType.text, resolvedColor, context as? NavCmdEvents))

        // Shows the first character of the agent's name, so "Support" gives "S". A missing user or
        // name, or an empty name, gives null.
        binding.agentNameTextView.applyText(message.user?.name?.getOrNull(0)?.toString())
        binding.agentNameTextView.setVisible(message.needShowAvatar)
    }
}
