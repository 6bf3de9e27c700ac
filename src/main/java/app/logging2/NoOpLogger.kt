package app.logging2

import org.koin.core.logger.Level as LogLevel

/**
 * Even when log passes the level check, write drops the message, so nothing is output.
 */
class NoOpLogger : Logger(LogLevel.NONE) {

    override fun write(lvl: LogLevel, msg: String) {
        // Discards every message
    }
}
