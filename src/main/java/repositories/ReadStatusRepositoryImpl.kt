package repositories

import app.actions.Logger
import app.domain.auth.BetDraftStore
import app.domain.auth.UserSession
import app.drive.Message
import app.drive.MessageType
import app.leaderboard.contract.ServiceProvider
import app.mapping2.TripleListMapper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The user's messages from the server: read, not read and waiting, merged into one list. The
 * messages not read yet are kept in a flow (the balance screen shows its badge while there are
 * some); reading one or all of them on the server drops them from it.
 */
class ReadStatusRepositoryImpl(
    private val logger: Logger,
    private val apiScope: ServiceProvider,
    private val messagesMerger: TripleListMapper,
    private val userRepository: UserSession,
) : BetDraftStore {

    private val notReadMessages = MutableStateFlow<List<Message>>(emptyList())

    override fun observeDrafts(): MutableStateFlow<List<Message>> = notReadMessages

    override suspend fun loadDrafts(): List<Message> {
        val api = apiScope.getCacheStore().load().authClient
        val read = api.loadStatements(MessageType.READ)
        val notRead = api.loadStatements(MessageType.NOT_READ)
        val waiting = api.loadStatements(MessageType.WAITING)
        logger.logValue("messages loaded: read=${read.size}, not read=${notRead.size}, waiting=${waiting.size}")
        notReadMessages.value = notRead.filterNotNull()
        return messagesMerger.zipTriple(read, notRead, waiting).filterIsInstance<Message>()
    }

    /** Marks the message read on the server. */
    override suspend fun saveDraft(message: Message) {
        apiScope.getCacheStore().load().authClient.markMessageRead(message.id)
        notReadMessages.value = notReadMessages.value.filter { it.id != message.id }
    }

    override fun clearDrafts() {
        notReadMessages.value = emptyList()
    }

    /** Loads the messages again while the user is signed in, else forgets them. */
    override suspend fun syncDrafts() {
        if (userRepository.isLoggedIn()) loadDrafts() else clearDrafts()
    }

    override suspend fun markAllAsRead() {
        apiScope.getCacheStore().load().authClient.readAllMessages()
        notReadMessages.value = emptyList()
    }
}
