/*
 * Callback for incoming socket messages, given as plain strings.
 */
package com.work.sockets

interface SocketMessageListener {

    fun onMessage(message: String)
}
