/*
 * Declares the chat-state operations that the socket handlers call into. These are user and
 * message lookups, a message pool changed through suspend functions, and marks that report whether
 * they applied. They also include setters for chat id, thread, activation and typing, and read
 * access to the chat, customer and usage state.
 */
package com.welteza.app.model.livechat.interfaces

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCTyping
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.LCUsingState

interface LCChatActions {

    fun getUserById(id: String): LCUser?

    fun getMessageByLocalId(localId: String): LCMessage?
    fun getMessageByServerId(serverId: String): LCMessage?

    fun addUser(user: LCUser)
    fun addUsers(users: Map<String, LCUser>)

    suspend fun addOrReplaceMessageInPool(message: LCMessage)
    /**
     * Overload that takes the message's fields instead of a built message, including both a local
     * and a server id and date.
     */
    suspend fun addOrReplaceMessageInPool(
        localId: String,
        serverId: String,
        threadId: String,
        localDate: LCMessageDate,
        serverDate: LCMessageDate,
        user: LCUser?,
        type: LCMessageType,
        state: LCMessageState,
        isWelcomeMessage: Boolean
    )

    suspend fun removeMessageInPool(message: LCMessage)
    suspend fun removeMessageInPool(localId: String)

    suspend fun validateMessagesPool()

    /**
     * The send_event handler passes the reply's request id as localId. It revalidates and notifies
     * only when this returns true.
     */
    suspend fun markMessageAsDelivered(localId: String): Boolean
    suspend fun markMessageAsError(localId: String): Boolean
    suspend fun markMessagesAsSeen(): Boolean

    fun newChatThread(thread: LCChat.Thread)
    /**
     * The start_chat handler calls this with a non-empty id right before it sends the resume-chat
     * message.
     */
    fun newChatId(id: String)
    fun newChatActivation(activation: LCChat.Activation)
    fun newTyping(typing: LCTyping)

    val chat: LCChat
    val customer: LCUser?
    val usingState: LCUsingState

    fun forceCloseChat()

    /**
     * In the send_event handler this follows validateMessagesPool, so observers are notified after
     * the pool has been validated.
     */
    fun notifyMessages()
}
