/*
 * Base class for the live-chat socket handlers. The public entry takes a parsed socket message and
 * checks it first. Only when its action matches the subclass's actionKey, ignoring case, and its
 * type is a response or a push, does it pass the payloads, request id and success flag on to the
 * subclass's own handler.
 */
package com.welteza.app.model.livechat.handlers

import com.welteza.app.model.livechat.LCSocketMessage
import com.work.sockets.Socket
import org.json.JSONArray
import org.json.JSONObject

abstract class LCSocketMessageHandler(val socket: Socket) {

    abstract val actionKey: String

    abstract suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean


    private fun allowedType(socketMessage: LCSocketMessage): Boolean {
        return socketMessage.type.equals("response", ignoreCase = true) ||
            socketMessage.type.equals("push", ignoreCase = true)
    }

    /**
     * Returns false when the message is not meant for this handler, and otherwise returns whatever
     * the subclass returns.
     */
    suspend fun handleSocketMessage(socketMessage: LCSocketMessage): Boolean {
        return if (socketMessage.action.equals(actionKey, ignoreCase = true) && allowedType(socketMessage)) {
            handleSocketMessage(
                socketMessage.payloadObject, socketMessage.payloadArray,
                socketMessage.requestId, socketMessage.success
            )
        } else false
    }
}
