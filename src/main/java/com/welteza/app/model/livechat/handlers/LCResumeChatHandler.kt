/*
 * Handles the resume_chat reply by marking the current chat as activated and then asking the
 * socket for that chat's details.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.payloads.LCGetChatPayload
import com.work.sockets.Socket
import org.json.JSONArray
import org.json.JSONObject

class LCResumeChatHandler(
    socket: Socket,
    private val chatActions: LCChatActions
) : LCSocketMessageHandler(socket) {

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        chatActions.newChatActivation(LCChat.Activation.ACTIVATED)
        // Uses the id already stored in chatActions, so it must have been set beforehand, as the
        // login handler does when it resumes a chat.
        socket.send(LCGetChatPayload(chatActions.chat.id).formMessage())
        return true
    }

    override val actionKey = "resume_chat"
}
