/*
 * Single-method sink that takes socket log text.
 */
package com.work.sockets

interface SocketLogger {

    fun log(message: String)
}
