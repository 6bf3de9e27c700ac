package app.socket

/** Hears every change of the socket's state. */
interface SocketStateListener {
    fun onStateChanged(state: SocketState)
}
