package app.socket

/** States of a [SocketClient] connection. */
sealed class SocketState {
    object Disconnected : SocketState() {
        override fun toString() = "Disconnected"
    }

    object Connecting : SocketState() {
        override fun toString() = "Connecting"
    }

    object Connected : SocketState() {
        override fun toString() = "Connected"
    }

    /** The connection broke or could not be opened; [error] tells why. */
    data class Failed(val error: Throwable?) : SocketState()
}
