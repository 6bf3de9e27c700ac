/*
 * Live chat state and user actions. The environment and an unread flag are each exposed both as
 * LiveData and as a direct getter. Every action method returns Unit and takes no callback, so
 * results can only surface through the exposed state. Typed text, using state, score feedback and
 * attachments each go through their own calls.
 */
package com.welteza.app.repository

import androidx.lifecycle.LiveData
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCUsingState

interface LivechatRepository {

    val environmentLiveData: LiveData<LCEnvironment>

    fun environment(): LCEnvironment

    val hasUnreadMessagesEvent: LiveData<Boolean>

    fun hasUnreadMessages(): Boolean

    // User interaction
    fun newChatTypedMessage(typedMessage: String)

    /**
     * Takes no arguments, unlike sendMessageAgain, which takes the LCMessage to send again.
     */
    fun sendMessage()
    fun newUsingState(state: LCUsingState)

    fun sendMessageAgain(message: LCMessage)

    // Score
    fun scoreNewType(message: LCMessage, type: LCMessageType.Score.Type, comment: String)

    /**
     * Every score call takes the LCMessage being scored plus comment text; only scoreNewType also
     * takes a score type.
     */
    fun scoreSend(message: LCMessage, comment: String)

    fun scoreVisibleComment(message: LCMessage, comment: String)

    fun scoreNewComment(message: LCMessage, comment: String)

    // Attachments
    fun uploadAttachment(attachment: LCAttachment)

    /**
     * Attachments are added and removed through the same LCAttachment type.
     */
    fun removeAttachment(attachment: LCAttachment)
}
