/*
 * Shows an agent's document message as a clickable card. bind casts the message type to Document,
 * stores it with the host listener, and fills in the time, file name, MIME type and sender
 * initial. Tapping the card opens the document URL through the listener set by the last bind.
 */
package app.livechat.adapter

import app.binding.TextCardsBinding
import app.common.util.createTimeFormat
import app.common.util.makeClickable
import app.common.util.makeFocusable
import app.common.util.setOnClickAction
import app.common.util.setTextValue
import app.common.util.setVisible
import app.livechat.adapter2.DocumentAgentItem
import com.welteza.app.model.livechat.LCMessageType
import livechat.LiveChatView
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
class ChatDocumentViewHolder(binding: TextCardsBinding) :
    ItemViewHolder<DocumentAgentItem, TextCardsBinding>(binding) {

    private var listener: LiveChatView? = null
    private val timeFormat = createTimeFormat()
    private var document: LCMessageType.Document? = null

    init {
        binding.contentLayout.apply {
            // Made clickable and focusable once here so the whole content area takes the tap for
            // every item bound later.
            makeClickable(true)
            makeFocusable(true)
            setOnClickAction {
                document?.let { listener?.onUrlClick(it.url) }
            }
        }
    }

    override fun bind(item: ListItem, host: Any?, payloads: HashMap<Any, Any>) {
        val receiveMessage = item as DocumentAgentItem
        val anotherPayloadMsg = payloads[ItemKeys.keyOf(receiveMessage)] as? DocumentAgentItem
        val message = anotherPayloadMsg ?: receiveMessage

        // This is a hard cast: binding an item whose message type is not Document throws
        // ClassCastException.
        val documentType = message.message.type as LCMessageType.Document
        document = documentType
        listener = host as? LiveChatView

        binding.footerText.setTextValue(message.message.localDate.forUI(timeFormat))
        binding.subtitleText.setTextValue(documentType.name)
        binding.valueText.setTextValue(documentType.mimeType)
        // Sender initial, shown only on the last message of a group
        binding.titleText.setTextValue(message.message.user?.name?.getOrNull(0)?.toString())
        // Visibility follows isItLastInGroup regardless of the text. The text is just K for a name
        // like Kira, and null when the user or name is missing or empty.
        binding.titleText.setVisible(message.message.isItLastInGroup)
    }
}
