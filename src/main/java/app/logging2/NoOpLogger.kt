/*
 * A Logger at Level.NONE whose write discards everything, so no call to log produces output.
 */
package app.logging2

import org.koin.core.logger.Level

class NoOpLogger : Logger(Level.NONE) {

    override fun write(lvl: Level, msg: String) {
        // Discards every message
    }
}
