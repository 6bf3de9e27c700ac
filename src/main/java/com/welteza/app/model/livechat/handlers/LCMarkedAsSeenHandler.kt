/*
 * Reacts to a read receipt from the live chat socket by marking local messages as seen and
 * refreshing listeners, unless the reader was the customer.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.work.sockets.Socket
import org.json.JSONArray
import org.json.JSONObject

class LCMarkedAsSeenHandler(
    socket: Socket,
    private val chatActions: LCChatActions
) : LCSocketMessageHandler(socket) {
    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        // A null payload yields "", so unless the customer's id is also "", the messages are
        // treated as seen by the agent.
        val id = payloadObject?.optString("user_id") ?: ""

        // Notify only if agent saw messages
        if (id != chatActions.customer?.id) {
            // Validation and notification run only when markMessagesAsSeen reports a change.
            val isSeen = chatActions.markMessagesAsSeen()
            if (isSeen) {
                chatActions.validateMessagesPool()
                chatActions.notifyMessages()
            }
        }

        return true
    }

    override val actionKey = "events_marked_as_seen"
}
