/*
 * Sends a batch of queued live chat messages over the socket, after giving thread-less messages
 * the current chat thread's ID.
 */
package app.repository.impl

import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.payloads.LCSocketPayload

class LivechatSendWaitingMessagesCoroutine(
    private val messages: List<LCMessage>,
    private val livechatRepository: LivechatRepositoryImpl,
) {

    suspend fun sendWaitingMessages() {
        // An exception in either loop stops the rest of the batch and is discarded.
        runCatching {
            for (message in messages) {
                // The copy with the thread ID only replaces the message's pool entry; the second
                // loop iterates the list passed in.
                if (message.threadId.isBlank()) {
                    val newMessage = message.copy(threadId = livechatRepository.chat.thread.id)
                    livechatRepository.addOrReplaceMessageInPool(newMessage)
                }
            }

            for (message in messages) {
                val payload: LCSocketPayload? = message.asPayload(livechatRepository)
                // Messages that yield no payload are skipped.
                if (payload != null) {
                    livechatRepository.socket.send(payload.formMessage())
                }
            }
        }
    }
}
