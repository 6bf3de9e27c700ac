/*
 * Contract for a text socket. Callers connect and disconnect, send strings, read the current state
 * and register listeners for incoming messages and state changes.
 */
package com.work.sockets

import com.work.sockets.model.SocketState

interface Socket {

    fun sendMessage(message: String)

    /** Same as [sendMessage]. */
    fun send(message: String) = sendMessage(message)

    fun connect(): Boolean

    fun disconnect(): Boolean

    fun socketState(): SocketState

    fun addSocketMessageListener(socketMessageListener: SocketMessageListener)

    fun removeSocketMessageListener(socketMessageListener: SocketMessageListener)

    fun addSocketStateListener(socketStateListener: SocketStateListener)

    fun removeSocketStateListener(socketStateListener: SocketStateListener)
}
