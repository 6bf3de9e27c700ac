/*
 * Single callback that reports a changed timeout value as a Long.
 */
package listeners

interface TimerListener {
    fun onTimeoutChanged(timeout: Long)
}
