/*
 * Builds a send_event socket request whose message event holds the given text, tagged with localId
 * as request_id. The request is modelled by nested data classes and serialized once, at
 * construction, with lenientGson. As a result formMessage returns the same string on every call,
 * and Gson escapes the text.
 */
package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.lenientGson
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.google.gson.annotations.SerializedName

class LCTextMessagePayload(
    localId: String,
    message: String,
    chatActions: LCChatActions
) :
    LCSocketPayload() {

    /**
     * The chat id is read from chatActions only here, at construction, so a later change of chat
     * does not alter this message.
     */
    private val socketMessage =
        lenientGson.toJson(
            LCTextSocketMessage(
                action = ACTION_MESSAGE_SEND,
                localId = localId,
                payload = LCTextSocketMessage.Payload(
                    chatId = chatActions.chat.id,
                    event = LCTextSocketMessage.Event(
                        type = EVENT_TYPE_MESSAGE,
                        text = message
                    )
                )
            )
        )

    override fun formMessage(): String = socketMessage

    companion object {
        private const val ACTION_MESSAGE_SEND = "send_event"
        private const val EVENT_TYPE_MESSAGE = "message"
        private const val NAME_ACTION = "action"
        private const val NAME_REQUEST_ID = "request_id"
        private const val NAME_PAYLOAD = "payload"
        private const val NAME_CHAT_ID = "chat_id"
        private const val NAME_EVENT = "event"
        private const val NAME_TYPE = "type"
        private const val NAME_TEXT = "text"
    }

    /**
     * The output has the keys action, request_id and payload. The property localId is written
     * under request_id, and payload nests chat_id and event, with type "message" and the text.
     */
    data class LCTextSocketMessage(
        @SerializedName(NAME_ACTION)
        val action: String,
        @SerializedName(NAME_REQUEST_ID)
        val localId: String,
        @SerializedName(NAME_PAYLOAD)
        val payload: Payload
    ) {
        data class Payload(
            @SerializedName(NAME_CHAT_ID)
            val chatId: String,
            @SerializedName(NAME_EVENT)
            val event: Event
        )

        data class Event(
            @SerializedName(NAME_TYPE)
            val type: String,
            @SerializedName(NAME_TEXT)
            val text: String
        )
    }
}
