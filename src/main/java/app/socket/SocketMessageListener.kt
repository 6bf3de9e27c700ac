package app.socket

/** Hears every text message the socket receives. */
interface SocketMessageListener {
    fun onMessage(message: String)
}
