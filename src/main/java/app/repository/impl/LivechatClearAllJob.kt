/*
 * Resets a live chat repository to its empty starting state. It stops the socket and the running
 * job, restores the default chat and typing state, clears messages and attachments, and then
 * notifies observers.
 */
package app.repository.impl

import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCTyping
import kotlinx.coroutines.sync.withLock

class LivechatClearAllJob(private val repository: LivechatRepositoryImpl) {

    suspend fun run() {
        // Any exception is swallowed, so a failure partway leaves every later step, including the
        // notifications, undone.
        runCatching {
            repository.newMessageFlag.value = false
            repository.chatNotStarted = true
            repository.socket.disconnect()
            repository.cancelJob()
            repository.chat = LCChat.defaultChat
            repository.typing = LCTyping.notTyping
            with(repository) {
                // Pools and published lists are cleared under the repository's mutex, so other
                // code holding that lock never sees one cleared without the other.
                mutex.withLock {
                    pendingAttachments.clear()
                    attachments = listOf()
                    messagePool.clear()
                    messages = listOf()
                }
            }
            // Notifications come last so observers read the already-emptied state.
            repository.notifyAttachments()
            repository.notifyEnvironment()
            repository.notifyMessages()
        }

    }

}
