/*
 * Handles the server's reply to a sent event. The request id names the local message, which is
 * marked as error or as delivered by the success flag. The pool is revalidated and observers
 * notified only when that mark returns true.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.work.sockets.Socket
import org.json.JSONArray
import org.json.JSONObject

class LCSendEventHandler(socket: Socket, private val chatActions: LCChatActions) :
    LCSocketMessageHandler(socket) {

    override val actionKey: String = "send_event"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {

        // With no request id there is no local message to mark, so the reply is still reported as
        // handled.
        if (requestId.isEmpty()) return true

        val canUpdate = if (!success) {
            chatActions.markMessageAsError(requestId)
        } else {
            chatActions.markMessageAsDelivered(requestId)
        }

        if (canUpdate) {
            chatActions.validateMessagesPool()
            chatActions.notifyMessages()
        }

        return true
    }
}
