package com.welteza.app.model

import app.drive.MessagesCount
import java.io.Serializable

/**
 * Serializable is on Authorized and Unauthorized, not on the sealed root itself.
 */
sealed class MessagesCountState {
    sealed class Authorized : MessagesCountState(), Serializable {
        object Loading : Authorized()
        data class Refreshing(val messagesCount: MessagesCount) : Authorized()
        data class Ok(val timestamp: Long, val messagesCount: MessagesCount) : Authorized()
    }

    object Unauthorized : MessagesCountState(), Serializable
}

/**
 * Unread messages of the last known count; none while loading or logged out.
 */
fun MessagesCountState.getNotReadCount(): Int = when (this) {
    is MessagesCountState.Authorized.Refreshing -> messagesCount.notRead
    is MessagesCountState.Authorized.Ok -> messagesCount.notRead
    MessagesCountState.Authorized.Loading, MessagesCountState.Unauthorized -> 0
}
