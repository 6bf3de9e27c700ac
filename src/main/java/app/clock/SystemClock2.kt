/*
 * Implements Clock by reading the JVM's current wall-clock time.
 */
package app.clock

import app.time.Clock

class SystemClock2 : Clock {
    /**
     * Returns milliseconds since the Unix epoch; system clock changes can shift this value.
     */
    override fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
