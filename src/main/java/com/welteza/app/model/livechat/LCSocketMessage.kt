package com.welteza.app.model.livechat

import org.json.JSONArray
import org.json.JSONObject

/**
 * One message read from the chat socket: its action, type ("response" or "push"), request id,
 * success flag and payload, which is an object or an array.
 */
data class LCSocketMessage(
    val action: String,
    val type: String,
    val requestId: String,
    val success: Boolean,
    val payloadObject: JSONObject?,
    val payloadArray: JSONArray?,
)
