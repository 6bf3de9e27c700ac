/*
 * Handles the activate_chat socket message: it marks the chat activated, then sends a request for
 * that chat by its id.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.payloads.LCGetChatPayload
import com.work.sockets.Socket
import org.json.JSONArray
import org.json.JSONObject

class LCActivateChatHandler(
    socket: Socket,
    private val chatActions: LCChatActions
) : LCSocketMessageHandler(socket) {

    /**
     * Same action string that LCActivateChatPayload writes into its request.
     */
    override val actionKey = "activate_chat"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        // Runs whatever the success flag or payload hold, and always reports the message handled
        // by returning true.
        chatActions.newChatActivation(LCChat.Activation.ACTIVATED)
        socket.sendMessage(LCGetChatPayload(chatActions.chat.id).formMessage())
        return true
    }
}
