/*
 * Turns livechat model data into the rows a list shows. mapMessagesItems first uses the chat state
 * and activation to decide whether an empty message list means a loader or an empty-chat row, then
 * walks the messages in order, adding a date row whenever the day changes and one row per shown
 * message. Date and message rows are looked up in the LivechatPool and stored back on a miss or
 * when the pooled row holds a different message, so repeated mappings can reuse instances.
 * createMessageItem picks the row class by sender type and message type.
 */
package com.welteza.app.ui.livechat.mapper

import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCFileType
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCTyping
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.ui.common.item.LoadMaxItem
import com.welteza.app.ui.livechat.LivechatPool
import com.welteza.app.ui.livechat.item.LCAbstractMessageItem
import com.welteza.app.ui.livechat.item.LCAttachmentDocumentItem
import com.welteza.app.ui.livechat.item.LCAttachmentImageItem
import com.welteza.app.ui.livechat.item.LCDateItem
import com.welteza.app.ui.livechat.item.LCEmptyChatItem
import com.welteza.app.ui.livechat.item.LCMessageDocumentAgentItem
import com.welteza.app.ui.livechat.item.LCMessageDocumentCustomerItem
import com.welteza.app.ui.livechat.item.LCMessageImageAgentItem
import com.welteza.app.ui.livechat.item.LCMessageImageCustomerItem
import com.welteza.app.ui.livechat.item.LCMessageQueueItem
import com.welteza.app.ui.livechat.item.LCMessageScoreDoneItem
import com.welteza.app.ui.livechat.item.LCMessageScoreItem
import com.welteza.app.ui.livechat.item.LCMessageTextAgentItem
import com.welteza.app.ui.livechat.item.LCMessageTextCustomerItem
import com.welteza.app.ui.livechat.item.LCTypingItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.util.formatDate
import java.text.DateFormat

class LivechatContentMapperImpl : LivechatContentMapper {

    /**
     * One shared instance is returned every time typing is off, so each mapping hands the list the
     * same object.
     */
    private val notTypingItem: LCTypingItem = LCTypingItem(LCTyping.notTyping)

    /**
     * Keeps input order and gives each attachment one document or image row chosen by its file
     * type; an empty input gives an empty list.
     */
    override fun mapAttachmentsItems(attachments: List<LCAttachment>): List<FlexibleItem> {
        return buildList {
            for (attachment in attachments) {
                when (attachment.type) {
                    LCFileType.DOCUMENT -> add(LCAttachmentDocumentItem(attachment))
                    LCFileType.IMAGE -> add(LCAttachmentImageItem(attachment))
                }
            }
        }
    }

    override fun mapTypingItem(messages: List<LCMessage>, typing: LCTyping): FlexibleItem {
        // Typing on builds a fresh row from the given state; typing off returns the shared
        // instance.
        return if (typing.isTyping) {
            LCTypingItem(typing)
        } else {
            notTypingItem
        }
    }

    override fun mapMessagesItems(
        chat: LCChat,
        messages: List<LCMessage>,
        pool: LivechatPool,
        dateFormat: DateFormat,
    ): List<FlexibleItem> {
        // While the chat is not online, an empty message list shows a loader; if messages exist,
        // the code goes on to map them.
        when (chat.state) {
            LCChat.State.INITIAL, LCChat.State.OFFLINE,
            LCChat.State.CONNECTING, LCChat.State.RECONNECTING -> {
                // если нет загруженных сообщений => покажем лоадер
                if (messages.isEmpty()) return listOf(LoadMaxItem())
            }
            LCChat.State.ONLINE -> {
                // When online, a loader is shown only before the dialog has been activated; any
                // other activation falls through.
                when (chat.activation) {
                    // тут все также когда диалог еще ни разу не был активирован
                    LCChat.Activation.INITIAL, LCChat.Activation.ACTIVATING -> {
                        // если нет загруженных сообщений => покажем лоадер
                        if (messages.isEmpty()) return listOf(LoadMaxItem())
                    }
                    else -> {}
                }
            }
        }

        // Reached with no messages only when no loader applies, for example ONLINE with an
        // activation other than INITIAL or ACTIVATING.
        if (messages.isEmpty()) return listOf(LCEmptyChatItem())

        return buildList {
            var index = 0
            for (message in messages) {
                // Incremented before use, so index - 2 is the previous message's position; for the
                // first message getOrNull(-1) gives null.
                index++
                val previousMessage = messages.getOrNull(index - 2)

                // Only neighbours are compared: days A, A, B give date A, m1, m2, date B, m3,
                // while days A, B, A would repeat date A.
                if (previousMessage == null || previousMessage.localDate.onlyDate != message.localDate.onlyDate) {
                    // On a pool miss the date row is built with the formatted date and stored
                    // under that date, so later mappings reuse it.
                    val dateItem = pool.getDateItemFromPool(message.localDate.onlyDate) ?: LCDateItem(
                        onlyDate = message.localDate.onlyDate,
                        onlyDateFormatted = message.localDate.onlyDate.formatDate(
                            df = dateFormat,
                        ),
                    )
                        .also {
                            pool.setDateItemToPool(
                                key = message.localDate.onlyDate,
                                item = it,
                            )
                        }

                    add(dateItem)
                }

                // Falls back to creating a row and storing it; creation gives null for message
                // types that are not shown.
                val messageItem = pool.getMessageItemFromPool(
                    lcMessage = message,
                ) ?: createMessageItem(
                    message = message,
                ).also {
                    pool.setMessageItemToPool(
                        item = it,
                    )
                }
                if (messageItem != null) {
                    // A pooled row holding a message unequal to the current one is replaced by a
                    // new row built from the current message, and that row is written to the pool.
                    if (message != messageItem.message) {
                        val messageItemFromMapper = createMessageItem(
                            message = message,
                        ).also {
                            pool.setMessageItemToPool(
                                item = it,
                            )
                        }
                        // Null here means this message type produces no row, so the message is
                        // left out of the list.
                        if (messageItemFromMapper != null) {
                            add(messageItemFromMapper)
                        }
                    } else {
                        add(messageItem)
                    }
                }
            }
        }
    }

    /**
     * Customer and agent messages differ only in the text, document and image row classes; score,
     * score-done and queue rows are the same for both. Any other message type gives null and
     * produces no row.
     */
    private fun createMessageItem(message: LCMessage): LCAbstractMessageItem? {
        return when (message.userType()) {
            LCUser.Type.CUSTOMER -> {
                when (val type = message.type) {
                    is LCMessageType.Message -> LCMessageTextCustomerItem(message = message)
                    is LCMessageType.Document -> {
                        when (type.fileType) {
                            LCFileType.DOCUMENT -> LCMessageDocumentCustomerItem(message = message)
                            LCFileType.IMAGE -> LCMessageImageCustomerItem(message = message)
                        }
                    }
                    is LCMessageType.Score -> LCMessageScoreItem(message = message)
                    is LCMessageType.ScoreDone -> LCMessageScoreDoneItem(message = message)
                    is LCMessageType.Queue -> {
                        // Queue messages give a row only when needShow is true; otherwise null
                        // leaves them out of the list.
                        if (type.needShow()) {
                            LCMessageQueueItem(message = message)
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            LCUser.Type.AGENT -> {
                when (val type = message.type) {
                    is LCMessageType.Message -> LCMessageTextAgentItem(message = message)
                    is LCMessageType.Document -> {
                        when (type.fileType) {
                            LCFileType.DOCUMENT -> LCMessageDocumentAgentItem(message = message)
                            LCFileType.IMAGE -> LCMessageImageAgentItem(message = message)
                        }
                    }
                    is LCMessageType.Score -> LCMessageScoreItem(message = message)
                    is LCMessageType.ScoreDone -> LCMessageScoreDoneItem(message = message)
                    is LCMessageType.Queue -> {
                        if (type.needShow()) {
                            LCMessageQueueItem(message = message)
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
        }
    }
}
