package com.welteza.app.model.livechat.other

import app.actions.Logger
import com.work.sockets.SocketLogger

class LCSocketLogger(private val logger: Logger) : SocketLogger {

    override fun log(message: String?) {
        // Every socket log line goes under one fixed tag; a null message is passed through
        // unchanged.
        logger.logWithTag(message, "LC_SOCKET_TAG")
    }
}
