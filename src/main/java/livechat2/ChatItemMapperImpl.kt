/*
 * Turns chat models into rows for the live chat list and the attachment strip. buildChatItems
 * shows a single loader row while the chat is not yet usable and has no messages, or an empty-chat
 * row otherwise when there are no messages. When messages exist, it walks them in order, inserts a
 * date header whenever the day changes and maps each message to zero or more rows by sender and
 * message type. It then appends one trailing row.
 */
package livechat2

import app.actions.Logger
import app.livechat.adapter2.AgentNameItem
import app.livechat.adapter2.AttachmentDocumentItem
import app.livechat.adapter2.AttachmentImageItem
import app.livechat.adapter2.ChatTransferredItem
import app.livechat.adapter2.CustomerTextMessageItem
import app.livechat.adapter2.DateItem
import app.livechat.adapter2.DocumentAgentItem
import app.livechat.adapter2.DocumentCustomerItem
import app.livechat.adapter2.EmptyChatItem
import app.livechat.adapter2.ImageAgentItem
import app.livechat.adapter2.ImageCustomerItem
import app.livechat.adapter2.QueueItem
import app.livechat.adapter2.RichAgentItem
import app.livechat.adapter2.TextAgentItem
import app.match.list.CrutchHorizontalItemDelegate
import app.match.list.LoadMaxItemDelegate
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCFileType
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCUser
import adapter.AnyBaseItem
import adapter.ListItem
class ChatItemMapperImpl : ChatItemMapper {
    /**
     * Resolved on first access through LoggerProvider, so KoinHelper is not read until
     * buildChatItems runs.
     */
    private val loggerLazy by lazy(LoggerProvider)

    /**
     * Maps each attachment one-to-one by file type, keeping input order; an empty list gives an
     * empty result.
     */
    override fun toAttachmentItems(attachments: List<LCAttachment>): ArrayList<AnyBaseItem> {
        val result = arrayListOf<AnyBaseItem>()
        attachments.forEach { attachment ->
            val item: AnyBaseItem = when (attachment.type) {
                LCFileType.IMAGE -> AttachmentImageItem(attachment)
                LCFileType.DOCUMENT -> AttachmentDocumentItem(attachment)
            }
            result += item
        }
        return result
    }

    override fun buildChatItems(chat: LCChat, messages: List<LCMessage>): List<ListItem> {
        val logger = loggerLazy
        // Logs state and activation under a fixed tag on every call, before any early return.
        logger.logWithTag("chat.state = ${chat.state} chat.activation = ${chat.activation}", "LIVE_CHAT_DEBUG_TAG")

        // While the chat is not ready and has no messages yet, only a loader is shown
        when (chat.state) {
            // In these states an empty message list gives only the loader; if messages exist,
            // control falls through to normal row building.
            LCChat.State.INITIAL,
            LCChat.State.OFFLINE,
            LCChat.State.CONNECTING,
            LCChat.State.RECONNECTING -> {
                if (messages.isEmpty()) {
                    return listOf(LoadMaxItemDelegate)
                }
            }
            // An online chat still shows the loader when activation is INITIAL and there are no
            // messages.
            LCChat.State.ONLINE -> {
                when (chat.activation) {
                    LCChat.Activation.INITIAL -> {
                        if (messages.isEmpty()) {
                            return listOf(LoadMaxItemDelegate)
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
        // Reached by any other empty case, e.g. ONLINE with a non-INITIAL activation; yields one
        // row and no trailing row.
        if (messages.isEmpty()) {
            return listOf(EmptyChatItem)
        }

        val resultItems = arrayListOf<ListItem>()
        messages.forEachIndexed { index, message ->
            val prevMessage = messages.getOrNull(index - 1)
            // The first message always gets a date header; later ones get one only when the day
            // changes, e.g. days 1, 1, 2 give headers before the first and third.
            if (prevMessage == null || prevMessage.localDate.onlyDate != message.localDate.onlyDate) {
                resultItems += DateItem(message.localDate.onlyDate)
            }
            val items: List<ListItem> = when (message.userType()) {
                LCUser.Type.AGENT -> {
                    val agentItems: ArrayList<ListItem> = arrayListOf()
                    if (message.isItFirstInGroup) {
                        agentItems += AgentNameItem(message.user?.name)
                    }
                    // Text and document rows are concatenated onto the optional name row; queue,
                    // transfer and rich rows are returned alone, so the name row is dropped for
                    // them.
                    when (val type = message.type) {
                        is LCMessageType.Message -> agentItems + TextAgentItem(message)
                        is LCMessageType.Document -> when (type.fileType) {
                            LCFileType.IMAGE -> agentItems + ImageAgentItem(message)
                            LCFileType.DOCUMENT -> agentItems + DocumentAgentItem(message)
                        }
                        is LCMessageType.Queue -> {
                            if (type.needShow()) listOf(QueueItem(message))
                            else emptyList()
                        }
                        is LCMessageType.ChatTransferredMessage -> listOf(ChatTransferredItem(message))
                        is LCMessageType.RichMessage -> listOf(RichAgentItem(message))
                        // This list has no rating rows; the rating request is not shown here.
                        is LCMessageType.Score, is LCMessageType.ScoreDone -> emptyList()
                    }
                }
                // Customer messages never get a name row, and customer transfer or rich messages
                // produce no rows.
                LCUser.Type.CUSTOMER -> {
                    when (val type = message.type) {
                        is LCMessageType.Document -> when (type.fileType) {
                            LCFileType.IMAGE -> listOf(ImageCustomerItem(message))
                            LCFileType.DOCUMENT -> listOf(DocumentCustomerItem(message))
                        }
                        is LCMessageType.Message -> listOf(CustomerTextMessageItem(message))
                        is LCMessageType.Queue -> {
                            if (type.needShow()) listOf(QueueItem(message))
                            else emptyList()

                        }
                        is LCMessageType.ChatTransferredMessage -> emptyList()
                        is LCMessageType.RichMessage -> emptyList()
                        is LCMessageType.Score, is LCMessageType.ScoreDone -> emptyList()
                    }
                }
            }
            if (items.isNotEmpty()) {
                resultItems += items
            }
        }
        // A single trailing row always ends a non-empty message list.
        resultItems += CrutchHorizontalItemDelegate

        // Returns a read-only copy, so later changes to resultItems cannot reach the caller.
        return resultItems.toList()
    }

    /**
     * Supplies the logger for the lazy delegate by reading KoinHelper.logger.
     */
    private object LoggerProvider : Function0<Logger> {
        override fun invoke(): Logger {
            return KoinHelper.logger
        }
    }
}
