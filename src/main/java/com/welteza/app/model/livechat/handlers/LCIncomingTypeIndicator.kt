/*
 * Handles "incoming_typing_indicator" messages by building an LCTyping from the payload's
 * typing_indicator object and passing it to chatActions.newTyping.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCTyping
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.work.sockets.Socket
import org.json.JSONArray
import org.json.JSONObject

class LCIncomingTypeIndicator(
    socket: Socket,
    private val chatActions: LCChatActions
) : LCSocketMessageHandler(socket) {
    override val actionKey: String = "incoming_typing_indicator"
    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        val indicator = payloadObject?.optJSONObject("typing_indicator")
        // A payload without typing_indicator still leads to a newTyping call, with isTyping false.
        val isTyping = indicator?.optBoolean("is_typing") ?: false
        val authorId = indicator?.optString("author_id") ?: ""
        val user = chatActions.getUserById(authorId)
        chatActions.newTyping(LCTyping(isTyping, user))
        return true
    }
}
