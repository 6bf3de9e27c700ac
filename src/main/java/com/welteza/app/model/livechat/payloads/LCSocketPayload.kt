package com.welteza.app.model.livechat.payloads

/**
 * One message sent over the chat socket; formMessage gives its JSON text.
 */
abstract class LCSocketPayload {
    abstract fun formMessage(): String
}
