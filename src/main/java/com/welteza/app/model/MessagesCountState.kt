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
