/*
 * A contract for anything that accepts one log message string.
 */
package app.mellavex

interface LogSink {
    fun log(message: String)
}
