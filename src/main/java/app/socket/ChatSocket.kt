package app.socket

/** A socket that chat messages are sent through. */
interface ChatSocket {
    fun send(message: String)
}
