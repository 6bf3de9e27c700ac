package com.welteza.app.model.livechat

import java.io.Serializable

/**
 * A button of a rich chat message: its label, its value (a phone, a link or a text) and what a tap
 * does.
 */
data class LCButton(
    val text: String,
    val value: String,
    val action: Action,
    val type: Type,
) : Serializable {

    /** The button types of the chat service's rich messages. */
    enum class Type(val key: String) {
        MESSAGE("message"),
        WEBVIEW("webview"),
        URL("url"),
        PHONE("phone"),
        CANCEL("cancel");

        companion object {
            fun getBy(key: String?): Type? = entries.firstOrNull { it.key.equals(key, ignoreCase = true) }
        }
    }

    /** What the app does on a tap, named by the button's postback id. */
    enum class Action(val key: String) {
        CALL("call"),
        OPEN_URL("open_url"),
        SEND_MESSAGE("send_message");

        companion object {
            fun getBy(key: String?): Action? = entries.firstOrNull { it.key.equals(key, ignoreCase = true) }
        }
    }
}
