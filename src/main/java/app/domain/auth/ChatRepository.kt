package app.domain.auth

import app.drive.UserEdit
import app.drive.UserEditQuestion
import java.io.Serializable

interface ChatRepository {
    /**
     * Declared as Serializable, so callers must check the concrete type before using the history.
     */
    suspend fun fetchHistory(): Serializable?
    suspend fun finishEditUser(it: String)
    /**
     * Arguments bind by type: first a UserEdit, then a UserEditQuestion.
     */
    suspend fun editUser(userEdit: UserEdit, question: UserEditQuestion)
}
