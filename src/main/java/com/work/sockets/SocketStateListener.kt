/*
 * Callback that receives the new socket state through onNewState.
 */
package com.work.sockets

import com.work.sockets.model.SocketState

interface SocketStateListener {

    fun onNewState(socketState: SocketState)
}
