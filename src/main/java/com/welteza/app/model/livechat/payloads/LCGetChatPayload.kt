/*
 * Builds the get_chat socket request for one chat id, with no side effects.
 */
package com.welteza.app.model.livechat.payloads

class LCGetChatPayload(private val chatId: String) : LCSocketPayload() {

    override fun formMessage(): String {
        return """{"action":"get_chat","payload":{"chat_id":"$chatId"}}"""
    }
}
