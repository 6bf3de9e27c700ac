package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.work.sockets.Socket
import java.text.DateFormat
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Handles the "chat_transferred" push: puts a message into the pool telling which agent the chat
 * went to.
 */
class LCChatTransferredHandler(
    socket: Socket,
    private val chatActions: LCChatActions,
    private val onlyDateFormat: DateFormat
) : LCSocketMessageHandler(socket) {

    override val actionKey: String = "chat_transferred"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        val agentId = payloadObject?.optJSONObject("transferred_to")
            ?.optJSONArray("agent_ids")
            ?.optString(0)
            .orEmpty()
        // Without a target agent (a transfer to a group) no message is shown.
        if (agentId.isEmpty()) return true
        // An agent not introduced yet by user_added_to_chat is shown without a name.
        val user = chatActions.getUserById(agentId) ?: LCUser(agentId, "", LCUser.Type.AGENT)
        val threadId = payloadObject?.optString("thread_id").takeUnless { it.isNullOrEmpty() }
            ?: chatActions.chat.thread.id
        val localId = UUID.randomUUID().toString()
        val date = LCMessageDate.createFromNow(onlyDateFormat)
        chatActions.addOrReplaceMessageInPool(
            localId = localId,
            serverId = localId,
            threadId = threadId,
            localDate = date,
            serverDate = date,
            user = user,
            type = LCMessageType.ChatTransferredMessage(user),
            state = LCMessageState.DELIVERED_READ,
            isWelcomeMessage = false
        )
        chatActions.validateMessagesPool()
        chatActions.notifyMessages()
        return true
    }
}
