package com.welteza.app.model.livechat.payloads

/** Opens a new chat for a customer who has none to resume. */
class LCStartChatPayload : LCSocketPayload() {
    override fun formMessage(): String = """{"action":"start_chat","payload":{"chat":{}}}"""
}
