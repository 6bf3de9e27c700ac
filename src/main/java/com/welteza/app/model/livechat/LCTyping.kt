package com.welteza.app.model.livechat

import java.io.Serializable

/** Whether someone in the chat is typing now, and who. */
data class LCTyping(
    val isTyping: Boolean,
    val user: LCUser?,
) : Serializable {

    companion object {
        val notTyping = LCTyping(false, null)
    }
}
