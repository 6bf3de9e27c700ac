package com.welteza.app.model.livechat.payloads

/** Keeps the chat socket alive. */
class LCPingPayload : LCSocketPayload() {
    override fun formMessage(): String = """{"action":"ping","payload":{}}"""
}
