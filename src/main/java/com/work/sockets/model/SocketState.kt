/*
 * Connection states a Socket reports: Connected carries the open WebSocket and the handshake
 * response, and DisconnectedByError carries the failure cause and any response.
 */
package com.work.sockets.model

import okhttp3.Response
import okhttp3.WebSocket

sealed class SocketState {

    object Disconnected : SocketState()

    data class DisconnectedByError(
        val throwable: Throwable,
        val response: Response?
    ) : SocketState()

    data class Connected(
        val socket: WebSocket,
        val response: Response
    ) : SocketState()

    object Connecting : SocketState()

}
