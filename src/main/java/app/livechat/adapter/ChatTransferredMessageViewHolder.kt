/*
 * Shows the chat-transferred notice. bind reads the user name from a ChatTransferredMessage type
 * and passes it as a text wrapper to the message view.
 */
package app.livechat.adapter

import app.binding.ChatTransferredBinding
import app.common.util.setTextWrapper
import app.livechat.adapter2.ChatTransferredItem
import com.welteza.app.kz.R
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.textWrapper.toTextWrapper
import adapter.ItemKeys
import adapter.ItemViewHolder
import adapter.ListItem
class ChatTransferredMessageViewHolder(binding: ChatTransferredBinding) :
    ItemViewHolder<ChatTransferredItem, ChatTransferredBinding>(binding) {

    override fun bind(item: ListItem, host: Any?, payloads: HashMap<Any, Any>) {
        val receiveMessage = item as ChatTransferredItem
        val anotherPayloadMsg = payloads[ItemKeys.keyOf(receiveMessage)] as? ChatTransferredItem
        val message = anotherPayloadMsg ?: receiveMessage
        // This is a safe cast, so any other message type shows the operator string resource
        // instead of throwing.
        val text = (message.message.type as? LCMessageType.ChatTransferredMessage)
            ?.let { it.user.name.toTextWrapper() } ?: R.string.operator.toTextWrapper()
        binding.messageTextView.setTextWrapper(text)
    }
}
