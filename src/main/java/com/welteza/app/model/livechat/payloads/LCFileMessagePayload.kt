/*
 * Builds a send_event socket request that carries a file event with the given url, tagged with
 * localId as request_id.
 */
package com.welteza.app.model.livechat.payloads

import com.welteza.app.model.livechat.interfaces.LCChatActions

class LCFileMessagePayload(
    private val chatActions: LCChatActions,
    private val localId: String,
    private val url: String?
) : LCSocketPayload() {

    override fun formMessage(): String {
        // The chat id is read from chatActions each time this runs, not when the payload is
        // created.
        return """{"request_id":"$localId","action":"send_event","payload":{"chat_id":"${chatActions.chat.id}","event":{"type":"file","url":"${url}"}}}"""
    }
}
