/*
 * Keeps one OkHttp WebSocket and a SocketState, and lets callers register message and state
 * listeners. connect opens the socket only from Disconnected or Failed, and disconnect closes it.
 * send writes text only while Connecting or Connected. notifyMessage and setState pass a message
 * or a new state to every registered listener, in the order the listeners were added.
 */
package app.socket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

internal class SocketClient(
    private val url: String,
    private val headers: HashMap<String, String>,
    private val socketLogger: SocketLogger
) : ChatSocket {

    private val okHttpClient = OkHttpClient.Builder().build()
    private var webSocket: WebSocket? = null

    private val messageListeners = arrayListOf<SocketMessageListener>()
    private val stateListeners = arrayListOf<SocketStateListener>()

    /**
     * The first state is Disconnected, so the first connect is allowed and a disconnect before any
     * connect returns false.
     */
    private var state: SocketState = SocketState.Disconnected

    fun addMessageListener(socketMessageListener: SocketMessageListener) {
        messageListeners.add(socketMessageListener)
    }

    fun addStateListener(socketStateListener: SocketStateListener) {
        stateListeners.add(socketStateListener)
    }

    override fun send(message: String) {
        // A message sent in any state other than Connecting or Connected is only logged and
        // dropped.
        when (state) {
            is SocketState.Connecting,
            is SocketState.Connected -> {
                socketLogger.log("send message:\n$message")
                webSocket?.send(message)
            }
            else -> {
                socketLogger.log("could'nt send message, cause state = $state")
            }
        }
    }

    /**
     * Returns true only when it clears the socket and moves the state to Disconnected.
     */
    fun disconnect(): Boolean {
        if (state == SocketState.Disconnected) {
            socketLogger.log("no needs disconnect, cause it's already done")
        } else {
            webSocket?.close(NORMAL_CLOSURE_STATUS, "Connection is closed")
            webSocket = null
            setState(SocketState.Disconnected)
            return true
        }
        return false
    }

    fun connect(): Boolean {
        // OkHttp's newWebSocket connects asynchronously, so true only means the attempt has
        // started.
        return when (state) {
            is SocketState.Disconnected,
            is SocketState.Failed -> {
                // The state is set before the socket is created, so a second connect call sees
                // Connecting and returns false.
                setState(SocketState.Connecting)
                webSocket = okHttpClient.newWebSocket(
                    Request.Builder().url(url).apply {
                        headers.forEach { (k, v) ->
                            addHeader(k, v)
                        }
                    }.build(),
                    SocketWebSocketListener(this)
                )
                socketLogger.log("connect to socket successful, url = $url")
                true
            }

            else -> {
                socketLogger.log("connect to socket failure, cause state = $state")
                false
            }
        }
    }

    fun notifyMessage(message: String) {
        socketLogger.log("receive message:\n$message")
        messageListeners.forEach {
            it.onMessage(message)
        }
    }

    fun setState(newState: SocketState) {
        // Setting the same state again notifies no listeners.
        if (state == newState) {
            return
        }
        state = newState
        socketLogger.log("new socket state: $state")
        stateListeners.forEach {
            it.onStateChanged(state)
        }
    }

    private companion object {
        /**
         * 1000 is the WebSocket status code for normal closure.
         */
        private const val NORMAL_CLOSURE_STATUS = 1000
    }
}
