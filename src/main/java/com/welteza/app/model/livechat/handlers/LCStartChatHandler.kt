/*
 * Reacts to a start_chat reply by storing the chat id from the payload. It then sends a
 * resume-chat message built for that id over the same socket.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.payloads.LCResumeChatPayload
import com.work.sockets.Socket
import org.json.JSONArray
import org.json.JSONObject

class LCStartChatHandler(socket: Socket, private val chatActions: LCChatActions) :
    LCSocketMessageHandler(socket) {

    override val actionKey: String = "start_chat"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        // optString gives an empty string for a missing key, so a null payload and an absent
        // chat_id both fail the check below. In either case nothing is sent and false is returned.
        val chatId = payloadObject?.optString("chat_id")

        if (!chatId.isNullOrEmpty()) {

            chatActions.newChatId(chatId)
            socket.send(LCResumeChatPayload(chatId, chatActions).formMessage())

            return true
        }

        return false
    }
}
