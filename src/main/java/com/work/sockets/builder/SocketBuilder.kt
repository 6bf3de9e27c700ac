/*
 * Collects a URL, request headers and a logger through chained calls that each return the same
 * builder, then hands them to a new SocketImpl in build; without withLogger the socket logs
 * nothing.
 */
package com.work.sockets.builder

import com.work.sockets.Socket
import com.work.sockets.SocketLogger
import com.work.sockets.impl.DefaultSocketLogger
import com.work.sockets.impl.SocketImpl

class SocketBuilder private constructor(private var url: String) {

    private val headers: HashMap<String, String> = hashMapOf()
    private var socketLogger: SocketLogger = DefaultSocketLogger

    companion object {
        fun create(url: String) = SocketBuilder(url)
    }

    fun withUrl(url: String): SocketBuilder {
        this.url = url
        return this
    }

    fun withHeader(key: String, value: String): SocketBuilder {
        headers[key] = value
        return this
    }

    fun withHeaders(headers: Map<String, String>): SocketBuilder {
        this.headers.putAll(headers)
        return this
    }

    fun withLogger(socketLogger: SocketLogger): SocketBuilder {
        this.socketLogger = socketLogger
        return this
    }

    /**
     * The header map itself is passed, not copied, so headers added through this builder after
     * build still reach that socket's later connect calls.
     */
    fun build(): Socket = SocketImpl(url = url, headers = headers, socketLogger = socketLogger)

}
