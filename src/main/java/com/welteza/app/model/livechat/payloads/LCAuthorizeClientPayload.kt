package com.welteza.app.model.livechat.payloads

import org.json.JSONObject

/** Logs the customer in on the chat socket with the access token, into the chat group. */
class LCAuthorizeClientPayload(
    private val groupId: Int,
    private val token: String,
) : LCSocketPayload() {

    override fun formMessage(): String {
        val bearer = if (token.startsWith("Bearer ")) token else "Bearer $token"
        val payload = JSONObject()
            .put("token", bearer)
            .put("group_id", groupId)
        return JSONObject()
            .put("action", "login")
            .put("payload", payload)
            .toString()
    }
}
