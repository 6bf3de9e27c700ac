package app.logging2

import org.koin.core.logger.Level

abstract class Logger(val level: Level) {

    /**
     * Enabled when lvl orders at or after the configured level in Level.
     */
    fun isEnabled(lvl: Level): Boolean = level <= lvl

    fun log(lvl: Level, msg: String) {
        if (isEnabled(lvl)) {
            write(lvl, msg)
        }
    }

    abstract fun write(lvl: Level, msg: String)

    fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }
}
