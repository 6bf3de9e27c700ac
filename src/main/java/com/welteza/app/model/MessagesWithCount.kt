/*
 * Bundles message counts with a list of messages; nothing here checks that the counts match the
 * list size.
 */
package com.welteza.app.model

import java.io.Serializable

data class MessagesWithCount(
    val messagesCount: MessagesCount,
    val messages: List<Message>
) : Serializable {

    companion object {
        /**
         * A single shared value with all three counts zero and no messages.
         */
        val empty = MessagesWithCount(
            MessagesCount(0, 0, 0),
            messages = emptyList()
        )
    }

}
