/*
 * Turns one "incoming_event" socket message into a chat message in the pool shared through
 * chatActions. It works out a local id and a display date, takes the delivery state from the
 * author's user type, and reads a welcome flag. It then calls addOrReplaceMessageInPool,
 * validateMessagesPool and notifyMessages, in that order. Every path returns true, including
 * payloads that carry no usable event.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.work.sockets.Socket
import org.json.JSONArray
import org.json.JSONObject
import java.text.DateFormat

class LCIncomingEventHandler(
    socket: Socket,
    private val chatActions: LCChatActions,
    private val onlyDateFormat: DateFormat,
    private val serverDateFormat: DateFormat
) : LCSocketMessageHandler(socket) {
    override val actionKey: String = "incoming_event"
    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        // A missing payload or event, or an event whose type createFromString cannot map, is
        // dropped but still reported as handled.
        val event = payloadObject?.optJSONObject("event") ?: return true
        val type = LCMessageType.createFromString(event) ?: return true
        val threadId = payloadObject.optString("thread_id")
        val serverId = event.optString("id")
        // A non-empty requestId becomes the key. Otherwise a pooled message with the same server
        // id lends its localId, and failing that the server id itself is used, so a repeated event
        // maps to the same local id.
        val localId = if (requestId.isEmpty()) {
            chatActions.getMessageByServerId(serverId)?.localId ?: serverId
        } else requestId
        val createdAt = event.optString("created_at")
        val date = LCMessageDate.createFromUTCString(createdAt, serverDateFormat, onlyDateFormat)
        val contains = chatActions.getMessageByLocalId(localId)
        // Date choice: a message already in the pool keeps its localDate, a new rich message takes
        // the current time, and any other new message uses the server's created_at date.
        val messageDate = when {
            type is LCMessageType.RichMessage && contains == null -> LCMessageDate.createFromNow(onlyDateFormat)
            contains != null -> contains.localDate
            else -> date
        }

        val authorId = event.optString("author_id")
        val user = chatActions.getUserById(authorId)
        // An unknown author (null user) takes the else branch, so its message is marked read and
        // the queue entry is also removed.
        val state = if (user?.type == LCUser.Type.CUSTOMER) {
            LCMessageState.DELIVERED_NOT_READ
        } else {
            // a message not sent by the customer ends the queue state
            chatActions.removeMessageInPool("queue")
            LCMessageState.DELIVERED_READ
        }

        // The welcome flag sits at properties.lc2.welcome_message, and a missing level at any
        // depth yields false.
        val isWelcome = event.optJSONObject("properties")
                ?.optJSONObject("lc2")
                ?.optBoolean("welcome_message") ?: false

        // The welcome flag counts only when the author is an agent.
        val isWelcomeMessage = user?.type == LCUser.Type.AGENT && isWelcome

        chatActions.addOrReplaceMessageInPool(
            localId = localId,
            serverId = serverId,
            threadId = threadId,
            localDate = messageDate,
            serverDate = date,
            user = user,
            type = type,
            state = state,
            isWelcomeMessage = isWelcomeMessage
        )
        // Validation and notification run only after the message is stored, so listeners see the
        // updated pool.
        chatActions.validateMessagesPool()
        chatActions.notifyMessages()
        return true
    }
}
