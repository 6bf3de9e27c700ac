/*
 * Models one chat message as a Serializable data class: ids, thread, two timestamps, grouping and
 * avatar flags, its kind and its delivery state. asPayload turns only the sendable kinds into
 * socket payloads. The companion builds userless queue and rating entries stamped with the current
 * time and marked DELIVERED_READ, plus a rated copy of a score message.
 */
package com.welteza.app.model.livechat

import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.payloads.LCFileMessagePayload
import com.welteza.app.model.livechat.payloads.LCSocketPayload
import com.welteza.app.model.livechat.payloads.LCTextMessagePayload

import java.io.Serializable
import java.text.DateFormat

data class LCMessage(
    val localId: String,
    val serverId: String,
    val threadId: String,
    val localDate: LCMessageDate,
    val serverDate: LCMessageDate,
    val user: LCUser?,
    val isItFirstInGroup: Boolean,
    val isItLastInGroup: Boolean,
    val needShowAvatar: Boolean,
    val type: LCMessageType,
    val state: LCMessageState,
    val isWelcomeMessage: Boolean
) : Serializable {



    /**
     * Because this when is an expression without an else branch, it must cover every subtype of
     * LCMessageType, so adding one breaks compilation until it is placed here or in the null
     * branch.
     */
    fun asPayload(chatActions: LCChatActions): LCSocketPayload? {
        return when (type) {
            is LCMessageType.Message -> LCTextMessagePayload(localId, type.text, chatActions)
            is LCMessageType.Document -> LCFileMessagePayload(chatActions, localId, type.url)
            is LCMessageType.Queue, is LCMessageType.RichMessage, is LCMessageType.ChatTransferredMessage,
            is LCMessageType.Score, is LCMessageType.ScoreDone -> {
                null // these types have no socket payload
            }
        }
    }

    companion object {
        /**
         * Both ids are the fixed string "queue", so every queue message shares them whatever its
         * thread; the type is rebuilt field by field from the given queue.
         */
        fun createQueueMessage(queue: LCMessageType.Queue, onlyDateFormat: DateFormat): LCMessage {
            val messageDate: LCMessageDate = LCMessageDate.createFromNow(onlyDateFormat)
            return LCMessage(
            localId = "queue",
            serverId = "queue",
            threadId = queue.threadId,
            localDate = messageDate,
            serverDate = messageDate,
            user = null,
            isItFirstInGroup = false,
            isItLastInGroup = false,
            needShowAvatar = false,
            type = LCMessageType.Queue(
            chatId = queue.chatId,
            threadId = queue.threadId,
            position = queue.position,
            waitInSeconds = queue.waitInSeconds
            ),
            state = LCMessageState.DELIVERED_READ,
            isWelcomeMessage = false
        )
        }

        /**
         * A rating request closing the thread; like the queue message it has no user.
         */
        fun createScoreMessage(chatId: String, threadId: String, onlyDateFormat: DateFormat): LCMessage {
            // Ids derive from the thread, so threadId "t7" yields "score_t7" for both, and local
            // and server date share one instance.
            val messageDate: LCMessageDate = LCMessageDate.createFromNow(onlyDateFormat)
            return LCMessage(
                localId = "score_$threadId",
                serverId = "score_$threadId",
                threadId = threadId,
                localDate = messageDate,
                serverDate = messageDate,
                user = null,
                isItFirstInGroup = false,
                isItLastInGroup = false,
                needShowAvatar = false,
                type = LCMessageType.Score(chatId = chatId, threadId = threadId),
                state = LCMessageState.DELIVERED_READ,
                isWelcomeMessage = false
            )
        }

        /**
         * The same message, its rating now sent.
         */
        fun createScoreDoneMessage(message: LCMessage, score: LCMessageType.Score): LCMessage =
            message.copy(type = LCMessageType.ScoreDone(score))
    }

    /**
     * Queue and score messages have a null user and so report AGENT, as does any other message
     * without a user.
     */
    fun userType(): LCUser.Type {
        return user?.type ?: LCUser.Type.AGENT
    }
}
