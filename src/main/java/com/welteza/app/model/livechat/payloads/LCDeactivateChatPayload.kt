/*
 * Builds the socket request that deactivates one chat, identified by its id.
 */
package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.interfaces.LCChatActions

class LCDeactivateChatPayload(private val chatId: String, private val chatActions: LCChatActions) :
    LCSocketPayload() {

    override fun formMessage(): String {
        // Each call to formMessage first reports DEACTIVATING through chatActions and only then
        // returns the request text.
        chatActions.newChatActivation(LCChat.Activation.DEACTIVATING)
        return """{"action":"deactivate_chat","payload":{"id":"$chatId"}}"""
    }
}
