package com.welteza.app.model.livechat

/** What the chat screen shows at one moment: the chat, its messages, pending attachments and typing. */
data class LCEnvironment(
    val chat: LCChat,
    val messages: List<LCMessage>,
    val attachments: List<LCAttachment>,
    val typing: LCTyping,
)
