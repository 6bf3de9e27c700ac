package app.logging2

import org.koin.core.logger.Level as LogLevel

abstract class Logger(val level: LogLevel) {

    /**
     * Enabled when lvl orders at or after the configured level in LogLevel.
     */
    fun isEnabled(lvl: LogLevel): Boolean = level <= lvl

    fun log(lvl: LogLevel, msg: String) {
        if (isEnabled(lvl)) {
            write(lvl, msg)
        }
    }

    abstract fun write(lvl: LogLevel, msg: String)

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }
}
