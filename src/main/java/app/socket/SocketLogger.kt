package app.socket

/** Receives the socket's log lines. */
interface SocketLogger {
    fun log(message: String?)
}
