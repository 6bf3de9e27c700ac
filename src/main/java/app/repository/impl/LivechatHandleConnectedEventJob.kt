/*
 * Reacts to a live chat socket connection. It sends an authorize message built from a chat group
 * id and the stored token, then starts the ping job.
 */
package app.repository.impl

import com.welteza.app.model.createChatGroup
import com.welteza.app.model.livechat.payloads.LCAuthorizeClientPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LivechatHandleConnectedEventJob(private val repository: LivechatRepositoryImpl) {

    suspend fun CoroutineScope.run() {
        runCatching {
            val groupId = createChatGroup(
                repository.userRepository.user,
                repository.languageSettings
            )
            repository.logger.logValue("groupId = $groupId")

            // With no stored token, neither the authorize message is sent nor the ping job
            // started.
            val token = repository.livechatTokenStorage.token ?: return@runCatching

            LCAuthorizeClientPayload(
                groupId = groupId,
                token = token
            ).run {
                repository.socket.send(formMessage())
            }

            // The ping job is launched in the repository's own scope, not the receiver scope, and
            // kept in repository.job.
            repository.job = repository.launch { LivechatPingJob(repository).run() }
        }
    }

}
