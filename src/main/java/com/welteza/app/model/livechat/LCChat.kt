package com.welteza.app.model.livechat

import java.io.Serializable

/**
 * The customer's chat: its id and current thread, the socket state, whether the chat is activated,
 * and the text typed but not sent yet.
 */
data class LCChat(
    val id: String,
    val thread: Thread,
    val state: State,
    val activation: Activation,
    val typedMessage: String,
) : Serializable {

    data class Thread(val id: String, val active: Boolean) : Serializable

    enum class State {
        INITIAL, CONNECTING, ONLINE, RECONNECTING, OFFLINE
    }

    enum class Activation {
        INITIAL, ACTIVATING, ACTIVATED, DEACTIVATING, DEACTIVATED
    }

    companion object {
        val defaultChat = LCChat("", Thread("", false), State.INITIAL, Activation.INITIAL, "")
    }
}
