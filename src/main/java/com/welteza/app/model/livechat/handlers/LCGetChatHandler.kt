/*
 * Turns a get_chat reply into registered users and then a list_threads request on the same socket;
 * the users reach chatActions before the request is sent.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.work.sockets.Socket
import org.json.JSONArray
import org.json.JSONObject

/**
 * Handles the "get_chat" reply: registers the chat's users, then asks for the chat's last
 * threadsLimit threads, which LCListThreadsHandler puts into the message pool.
 */
class LCGetChatHandler(
    socket: Socket,
    private val chatActions: LCChatActions,
    private val threadsLimit: Int
) : LCSocketMessageHandler(socket) {

    override val actionKey: String = "get_chat"

    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        // A missing payload or users array gives an empty loop, so addUsers still runs, with an
        // empty map.
        val usersJson = payloadObject?.optJSONArray("users") ?: JSONArray()
        val users = HashMap<String, LCUser>()
        for (index in 0 until usersJson.length()) {
            // Entries that are not objects, or have an empty id, are skipped; a repeated id keeps
            // the later entry.
            val userJson = usersJson.optJSONObject(index) ?: continue
            val id = userJson.optString("id")
            if (id.isEmpty()) continue
            users[id] = LCUser(id, userJson.optString("name"), LCUser.Type.fromString(userJson.optString("type")))
        }
        chatActions.addUsers(users)

        // The reply's own id is used when present; otherwise the current chat's id.
        val chatId = payloadObject?.optString("id").takeUnless { it.isNullOrEmpty() } ?: chatActions.chat.id
        // threadsLimit goes in as a bare number, so a limit of 20 gives "limit":20.
        socket.send("""{"action":"list_threads","payload":{"chat_id":"$chatId","limit":$threadsLimit}}""")
        return true
    }
}
