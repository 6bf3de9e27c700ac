package app.domain.auth

import app.drive.UserEdit
import app.drive.UserEditQuestion
import java.io.Serializable

interface ChatRepository {
    /**
     * Declared as Serializable, so callers must check the concrete type before using the history.
     */
    suspend fun fetchHistory(): Serializable
    suspend fun markRead(messageId: String)
    /**
     * Arguments bind by type: first a UserEdit, then a UserEditQuestion, whatever the parameter
     * names suggest.
     */
    suspend fun sendMessage(messageText: UserEdit, messageId: UserEditQuestion)
}
