/*
 * Fans log messages and throwables out to a replaceable array of sinks through one shared
 * Broadcaster.
 */
package app.logging

object LogHub {

    @JvmField
    val broadcaster = Broadcaster()

    /**
     * Volatile, so a newly assigned array is visible across threads; each broadcast loops over the
     * array it read at that moment.
     */
    @Volatile
    @JvmField
    var sinks: Array<LogSink> = emptyArray()

    abstract class LogSink {
        abstract fun logMessage(msg: String?, vararg args: Any?)
        abstract fun logThrowable(t: Throwable?)
    }

    // Forwards every call to all currently registered sinks.
    class Broadcaster : LogSink() {

        override fun logMessage(msg: String?, vararg args: Any?) {
            sinks.forEach { sink ->
                sink.logMessage(msg, *args)
            }
        }

        override fun logThrowable(t: Throwable?) {
            sinks.forEach { sink ->
                sink.logThrowable(t)
            }
        }
    }
}
