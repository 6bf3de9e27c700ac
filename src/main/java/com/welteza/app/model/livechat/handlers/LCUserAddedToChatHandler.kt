/*
 * Turns a user_added_to_chat payload into an LCUser and adds it to the chat. The user is built
 * from the id, name and type strings of the nested user object, with the type converted through
 * LCUser.Type.fromString.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.work.sockets.Socket
import org.json.JSONArray
import org.json.JSONObject

class LCUserAddedToChatHandler(socket: Socket, private val chatActions: LCChatActions) :
    LCSocketMessageHandler(socket) {

    override val actionKey: String = "user_added_to_chat"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        // Without a payload or a nested user object, the handler returns false and adds no one.
        val userObj = payloadObject?.optJSONObject("user") ?: return false

        val name = userObj.optString("name") ?: return false
        val type = userObj.optString("type") ?: return false
        val id = userObj.optString("id") ?: return false

        chatActions.addUser(
            LCUser(
                id,
                name,
                LCUser.Type.fromString(type)
            )
        )

        return true
    }
}
