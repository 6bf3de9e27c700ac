package app.domain.auth

import app.drive.Message

interface BetDraftStore {
    fun observeDrafts(): kotlinx.coroutines.flow.MutableStateFlow<List<Message>>
    suspend fun loadDrafts(): List<Message>
    suspend fun saveDraft(message: Message)
    /**
     * Unlike the other draft calls, clearing does not suspend, so it can run outside a coroutine.
     */
    fun clearDrafts()
    suspend fun syncDrafts()

    /** Marks every message as read on the server. */
    suspend fun markAllAsRead()
}
