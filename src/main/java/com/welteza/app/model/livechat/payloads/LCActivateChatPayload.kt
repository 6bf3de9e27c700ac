/*
 * Builds the activate_chat request for the live chat socket, with the chat id JSON-quoted.
 */
package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.interfaces.LCChatActions
import org.json.JSONObject

class LCActivateChatPayload(
    private val chatId: String,
    private val chatActions: LCChatActions
) : LCSocketPayload() {

    override fun formMessage(): String {
        // Each call to formMessage also marks the chat ACTIVATING, as a side effect.
        chatActions.newChatActivation(LCChat.Activation.ACTIVATING)

        return """
        {"action":"activate_chat","payload":{"chat":{"id":${JSONObject.quote(chatId)}}}}
        """.trimIndent()
    }

}
