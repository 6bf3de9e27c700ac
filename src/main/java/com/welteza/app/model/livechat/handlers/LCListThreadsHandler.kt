/*
 * Rebuilds the chat history from a "list_threads" response in two passes. The first pass walks
 * each thread. It adds a queue message for an active thread whose queue should show, collects
 * recognised events with their local ids and welcome flags, and keeps the thread only if a
 * customer wrote in it or it is active with events. The second pass writes every kept event into
 * the message pool as read. The current thread is then chosen, the pool validated and listeners
 * notified. The handler always returns true.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCPayloadsThread
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.work.sockets.Socket
import org.json.JSONArray
import org.json.JSONObject
import java.text.DateFormat

class LCListThreadsHandler(
    socket: Socket,
    private val chatActions: LCChatActions,
    private val onlyDateFormat: DateFormat,
    private val serverDateFormat: DateFormat
) : LCSocketMessageHandler(socket) {

    override val actionKey: String = "list_threads"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        // A missing threads array counts as empty. Then payloads stay empty and no thread is
        // current, so newChatThread is skipped while validation and notification still run.
        val threads = payloadObject?.optJSONArray("threads") ?: JSONArray()
        val payloads = mutableListOf<LCPayloadsThread>()
        var currentThread: LCChat.Thread? = null
        for (threadIndex in 0 until threads.length()) {
            val threadJson = threads.optJSONObject(threadIndex) ?: continue
            val id = threadJson.optString("id")
            val active = threadJson.optBoolean("active")

            val queueJson = threadJson.optJSONObject("queue")
            // The queue takes position as its priority, plus wait_time; optInt yields 0 for either
            // field when absent.
            val queue: LCMessageType.Queue? = if (queueJson != null) {
                val priority = queueJson.optInt("position")
                val waitTime = queueJson.optInt("wait_time")
                LCMessageType.Queue(chatActions.chat.id, id, priority, waitTime)
            } else null

            // check queue message
            queue?.let {
                // A queue on an inactive thread is ignored, and an active one is shown only when
                // needShow agrees.
                if (active && it.needShow()) {
                    val message = LCMessage.createQueueMessage(it, onlyDateFormat)
                    chatActions.addOrReplaceMessageInPool(message)
                }
            }

            var isOurChat = false
            val events = mutableListOf<LCPayloadsThread.Event>()
            val eventsJson = threadJson.optJSONArray("events") ?: JSONArray()
            for (eventIndex in 0 until eventsJson.length()) {
                val event = eventsJson.optJSONObject(eventIndex)
                val type = LCMessageType.createFromString(event)
                // Null events and events of an unrecognised type are skipped silently and never
                // reach the pool.
                if (event != null && type != null) {
                    val serverId = event.optString("id")
                    // A pooled message with the same server id keeps its local id; otherwise the
                    // server id becomes the local id.
                    val localId = chatActions.getMessageByServerId(serverId)?.localId ?: serverId
                    val createdAt = event.optString("created_at")
                    val user = chatActions.getUserById(event.optString("author_id"))

                    // Once any event by a customer is seen, the thread stays marked as ours.
                    if (!isOurChat && user?.type == LCUser.Type.CUSTOMER) {
                        isOurChat = true
                    }

                    val isWelcome = event.optJSONObject("properties")
                            ?.optJSONObject("lc2")
                            ?.optBoolean("welcome_message") ?: false

                    val isWelcomeMessage = user?.type == LCUser.Type.AGENT && isWelcome

                    events.add(
                        LCPayloadsThread.Event(
                            localId,
                            serverId,
                            createdAt,
                            type,
                            user,
                            isWelcomeMessage
                        )
                    )
                }
            }

            // keep threads the customer wrote in, or the active one when it has events
            if (isOurChat || active && events.isNotEmpty()) {
                payloads.add(LCPayloadsThread(id, active, events))
            }

            // If several threads are active, the last one in the array becomes current.
            if (active) currentThread =
                LCChat.Thread(id, true)
        }

        // For each kept event, a message already pooled keeps its localDate, while serverDate is
        // always taken fresh from created_at.
        payloads.forEach { payload ->
            payload.events.forEach {
                val date = LCMessageDate.createFromUTCString(
                    it.createdAt,
                    serverDateFormat,
                    onlyDateFormat
                )
                val dates = chatActions.getMessageByLocalId(it.localId)?.let { contained -> contained.localDate }
                    ?: date
                // Every history event is stored as DELIVERED_READ whatever its author, unlike the
                // incoming-event path, where customer messages stay unread.
                chatActions.addOrReplaceMessageInPool(
                    localId = it.localId,
                    serverId = it.serverId,
                    threadId = payload.id,
                    localDate = dates,
                    serverDate = date,
                    user = it.user,
                    type = it.type,
                    state = LCMessageState.DELIVERED_READ,
                    isWelcomeMessage = it.isWelcomeMessage
                )
            }
        }
        // Fallback when no thread is active: the last kept payload becomes current with its own
        // flag. For example, threads [A inactive with customer events, B inactive without] keep
        // only A, giving Thread(A, false).
        if (currentThread == null)
            currentThread = payloads.lastOrNull()?.let { LCChat.Thread(it.id, it.active) }
        // newChatThread is not called when neither an active thread nor a kept payload exists.
        currentThread?.let { chatActions.newChatThread(it) }
        // Validation and notification come once, after all queue and history messages are stored.
        chatActions.validateMessagesPool()
        chatActions.notifyMessages()

        return true
    }
}
