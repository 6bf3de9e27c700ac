package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.work.sockets.Socket
import org.json.JSONArray
import org.json.JSONObject

/**
 * Handles the "chat_deactivated" push: the agent or the server closed the current chat.
 */
class LCDeactivatedChatHandler(
    socket: Socket,
    private val chatActions: LCChatActions
) : LCSocketMessageHandler(socket) {

    override val actionKey: String = "chat_deactivated"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        // A push for another chat is left unhandled.
        val chatId = payloadObject?.optString("chat_id").orEmpty()
        if (chatId.isNotEmpty() && chatId != chatActions.chat.id) return false
        chatActions.newChatActivation(LCChat.Activation.DEACTIVATED)
        return true
    }
}
