/*
 * Contract for turning a live chat and its messages, or a list of attachments, into adapter list
 * rows.
 */
package livechat2

import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCMessage
import adapter.AnyBaseItem
import adapter.ListItem
interface ChatItemMapper {
    fun buildChatItems(chat: LCChat, messages: List<LCMessage>): List<ListItem>
    fun toAttachmentItems(attachments: List<LCAttachment>): ArrayList<AnyBaseItem>
}
