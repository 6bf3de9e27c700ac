package app.socket

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Passes OkHttp's web-socket events to [client]: opening sets Connected, text messages are
 * handed on, a close sets Disconnected and a failure sets Failed.
 */
internal class SocketWebSocketListener(private val client: SocketClient) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        client.setState(SocketState.Connected)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        client.notifyMessage(text)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        client.setState(SocketState.Disconnected)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        client.setState(SocketState.Failed(t))
    }
}
