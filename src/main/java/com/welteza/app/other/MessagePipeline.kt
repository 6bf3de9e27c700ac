/*
 * Pairs a sender of text tagged with a MessageType with a LiveData pipeline that emits UIMessage
 * objects.
 */
package com.welteza.app.other

import androidx.lifecycle.LiveData

import com.welteza.app.model.MessageType
import com.welteza.app.model.uiMessage.UIMessage

interface MessagePipeline {
    fun sendMessage(message: String, type: MessageType)
    fun getPipeline(): LiveData<UIMessage>
}
