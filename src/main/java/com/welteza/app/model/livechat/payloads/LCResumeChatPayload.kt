/*
 * Builds the resume_chat socket request for one chat id.
 */
package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.interfaces.LCChatActions

class LCResumeChatPayload(
    private val chatId: String,
    private val chatActions: LCChatActions
) :
    LCSocketPayload() {

    override fun formMessage(): String {
        // Each call reports ACTIVATING through chatActions first. Unlike deactivate, the id here
        // sits under payload.chat.id.
        chatActions.newChatActivation(LCChat.Activation.ACTIVATING)

        return """{"action":"resume_chat","payload":{"chat":{"id":"$chatId"}}}"""
    }
}
