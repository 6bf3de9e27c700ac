/*
 * Wraps an OkHttp WebSocket behind the Socket interface, tracking a connection state and passing
 * state changes and incoming text to listeners. connect starts an attempt and moves to Connecting,
 * and the WebSocketListener callbacks later move it to Connected, Disconnected or
 * DisconnectedByError. State only changes in sendSocketState, which also notifies listeners. The
 * copy-on-write lists let listeners be added or removed while a notification is iterating over
 * them.
 */
package com.work.sockets.impl

import com.work.sockets.Socket
import com.work.sockets.SocketLogger
import com.work.sockets.SocketMessageListener
import com.work.sockets.SocketStateListener
import com.work.sockets.model.SocketState
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.util.concurrent.CopyOnWriteArrayList

internal class SocketImpl(
    private val url: String,
    private val headers: Map<String, String>,
    private val socketLogger: SocketLogger
) : Socket {

    companion object {
        /**
         * 1000 is the WebSocket normal-closure status code.
         */
        private const val NORMAL_CLOSE_CODE = 1000
        private const val NORMAL_CLOSE_MESSAGE = "Connection is closed"
    }

    /**
     * Current OkHttp socket, or null when there is none.
     */
    private var webSocket: WebSocket? = null
    private val messageListeners = CopyOnWriteArrayList<SocketMessageListener>()
    private val stateListeners = CopyOnWriteArrayList<SocketStateListener>()

    private var state: SocketState = SocketState.Disconnected

    private val okHttpClient = OkHttpClient.Builder().build()

    override fun connect(): Boolean {
        return when (state) {
            is SocketState.Disconnected, is SocketState.DisconnectedByError -> {
                sendSocketState(SocketState.Connecting)
                createWebSocketConnection()
                socketLogger.log("connect to socket successful, url = $url")
                true
            }
            else -> {
                socketLogger.log("connect to socket failure, cause state = $state")
                false
            }
        }
    }

    override fun disconnect(): Boolean {
        return when (state) {
            SocketState.Disconnected -> {
                socketLogger.log("no needs disconnect, cause it's already done")
                false
            }
            else -> {
                webSocket?.close(NORMAL_CLOSE_CODE, NORMAL_CLOSE_MESSAGE)
                webSocket = null
                sendSocketState(SocketState.Disconnected)
                true
            }
        }
    }

    override fun sendMessage(message: String) {
        return when (state) {
            is SocketState.Connecting, is SocketState.Connected -> {
                socketLogger.log("send message:\n$message")
                webSocket?.send(message)
                Unit
            }
            else -> {
                socketLogger.log("could'nt send message, cause state = $state")
            }
        }
    }

    override fun socketState(): SocketState = state

    override fun addSocketMessageListener(socketMessageListener: SocketMessageListener) {
        messageListeners += socketMessageListener
    }

    override fun removeSocketMessageListener(socketMessageListener: SocketMessageListener) {
        messageListeners -= socketMessageListener
    }

    override fun addSocketStateListener(socketStateListener: SocketStateListener) {
        stateListeners += socketStateListener
    }

    override fun removeSocketStateListener(socketStateListener: SocketStateListener) {
        stateListeners -= socketStateListener
    }

    private fun createWebSocketConnection() {
        val request = createWebSocketRequest()
        webSocket = okHttpClient.newWebSocket(
            request,
            object : WebSocketListener() {

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    sendSocketState(SocketState.Connected(socket = webSocket, response = response))
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    sendSocketMessage(text)
                }

                // Binary frames are decoded as UTF-8 and delivered through the same text path.
                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    sendSocketMessage(bytes.utf8())
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {

                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    // Skips the callback for a socket that disconnect already cleared or that a
                    // later connect replaced.
                    if (this@SocketImpl.webSocket !== webSocket) return
                    this@SocketImpl.webSocket = null
                    sendSocketState(SocketState.Disconnected)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    // Clearing the socket and moving to DisconnectedByError lets connect start a
                    // new attempt.
                    this@SocketImpl.webSocket = null
                    sendSocketState(SocketState.DisconnectedByError(throwable = t, response = response))
                }

            }
        )
    }

    private fun createWebSocketRequest(): Request {
        val requestBuilder = Request.Builder().url(url)
        headers.forEach { requestBuilder.addHeader(it.key, it.value) }
        return requestBuilder.build()
    }

    private fun sendSocketState(newState: SocketState) {
        // Singleton states compare by identity and data-class states by their fields, so a
        // repeated identical state notifies nobody. Listeners run on the calling thread, which for
        // the WebSocketListener callbacks is an OkHttp thread.
        if (state == newState) return
        state = newState
        socketLogger.log("new socket state: $newState")
        stateListeners.forEach { it.onNewState(socketState = state) }
    }

    private fun sendSocketMessage(message: String) {
        socketLogger.log("receive message:\n$message")
        messageListeners.forEach { it.onMessage(message = message) }
    }

}
