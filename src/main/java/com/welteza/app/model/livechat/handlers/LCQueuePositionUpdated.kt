/*
 * Turns a queue position update from the socket into a queue message in the chat's message pool.
 * The message is added or replaced when LCMessageType.Queue says it should be shown, and removed
 * otherwise; in both cases the pool is then validated and observers are notified.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.work.sockets.Socket
import java.text.DateFormat
import org.json.JSONArray
import org.json.JSONObject

class LCQueuePositionUpdated (
    socket: Socket,
    private val chatActions: LCChatActions,
    private val onlyDateFormat: DateFormat
) : LCSocketMessageHandler(socket) {
    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        val chatId = payloadObject?.optString("chat_id")
        val threadId = payloadObject?.optString("thread_id")
        val queue = payloadObject?.optJSONObject("queue")

        // optString gives "" rather than null for missing keys, so this guard mainly rejects a
        // null payload or a missing queue object; such a payload changes nothing.
        if (chatId != null && threadId != null && queue != null) {
            // A missing position or wait_time defaults to 0 through optInt.
            val queuePosButton = LCMessageType.Queue(
                chatId = chatId,
                threadId = threadId,
                position = queue.optInt("position"),
                waitInSeconds = queue.optInt("wait_time")
            )

            if (queuePosButton.needShow()) {
                val msg = LCMessage.createQueueMessage(queuePosButton, onlyDateFormat)
                chatActions.addOrReplaceMessageInPool(msg)
            } else {
                // Removal gets a message built from the same queue data as the add case.
                val msg = LCMessage.createQueueMessage(queuePosButton, onlyDateFormat)
                chatActions.removeMessageInPool(msg)
            }

            chatActions.validateMessagesPool()
            chatActions.notifyMessages()
        }

        // Returns true even when the payload was incomplete.
        return true
    }

    override val actionKey: String
        get() = "queue_position_updated"
}
