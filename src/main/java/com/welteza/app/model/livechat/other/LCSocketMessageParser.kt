package com.welteza.app.model.livechat.other

import com.welteza.app.model.livechat.LCSocketMessage
import org.json.JSONObject

/**
 * Reads socket text into [LCSocketMessage]; text that is no JSON object, or has no action, gives null.
 */
class LCSocketMessageParser {

    fun parseMessage(message: String): LCSocketMessage? = try {
        val json = JSONObject(message)
        val action = json.optString(LCKeys.ACTION_KEY)
        if (action.isEmpty()) null else LCSocketMessage(
            action = action,
            type = json.optString(LCKeys.TYPE_KEY),
            requestId = json.optString(LCKeys.REQUEST_ID_KEY),
            // Pushes carry no success flag: they count as successful.
            success = json.optBoolean(LCKeys.SUCCESS_KEY, true),
            payloadObject = json.optJSONObject(LCKeys.PAYLOAD_KEY),
            payloadArray = json.optJSONArray(LCKeys.PAYLOAD_KEY),
        )
    } catch (e: Exception) {
        null
    }
}
