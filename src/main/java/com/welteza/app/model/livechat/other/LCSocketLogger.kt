package com.welteza.app.model.livechat.other

import app.actions.Logger
import com.welteza.app.model.KoinHelper
import com.work.sockets.SocketLogger

class LCSocketLogger(private val logger: Logger = KoinHelper.logger) : SocketLogger {

    override fun log(message: String) {
        // Every socket log line goes under one fixed tag.
        logger.logWithTag(message, "LC_SOCKET_TAG")
    }
}
