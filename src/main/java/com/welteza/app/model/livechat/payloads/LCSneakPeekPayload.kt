/*
 * Builds the send_sneak_peek socket request with a chat id and the text typed so far. The request
 * is modelled as nested data classes and serialized by lenientGson, which handles JSON escaping of
 * the text.
 */
package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.lenientGson
import com.google.gson.annotations.SerializedName

class LCSneakPeekPayload(chatId: String, message: String) : LCSocketPayload() {
    /**
     * Serialized once at construction, so formMessage returns this exact string every time. JSON
     * keys come from the SerializedName names below.
     */
    private val socketMessage =
        lenientGson.toJson(
            SneakPeekMessage(
                ACTION_SNEAK_PEEK,
                SneakPeekMessage.Payload(
                    chatId = chatId,
                    sneakPeekText = message
                )
            )
        )

    override fun formMessage(): String = socketMessage

    /**
     * The key names are compile-time constants because SerializedName arguments must be constants.
     */
    companion object {
        private const val ACTION_SNEAK_PEEK = "send_sneak_peek"
        private const val NAME_ACTION = "action"
        private const val NAME_PAYLOAD = "payload"
        private const val NAME_CHAT_ID = "chat_id"
        private const val NAME_SNEAK_PEEK_TEXT = "sneak_peek_text"
    }

    /**
     * Serializes to an object with action and payload, where payload holds chat_id and
     * sneak_peek_text. Renaming a Kotlin property leaves the JSON unchanged, since the keys come
     * from the annotations.
     */
    data class SneakPeekMessage(
        @SerializedName(NAME_ACTION)
        val action: String,
        @SerializedName(NAME_PAYLOAD)
        val payload: Payload
    ) {
        data class Payload(
            @SerializedName(NAME_CHAT_ID)
            val chatId: String,
            @SerializedName(NAME_SNEAK_PEEK_TEXT)
            val sneakPeekText: String
        )
    }
}
