/*
 * Logger that discards every message; used as the builder's default.
 */
package com.work.sockets.impl

import com.work.sockets.SocketLogger

object DefaultSocketLogger : SocketLogger {
    override fun log(message: String) = Unit
}
