/*
 * Runs a customer support chat over a websocket. Init builds the socket and an ordered chain of
 * handlers; onMessage gives each parsed frame to the first handler that accepts it, and onNewState
 * maps socket states onto the chat state. Messages and attachments live in mutable pools guarded
 * by mutex. notifyMessages and notifyAttachments copy those pools into the snapshots from which
 * every posted LCEnvironment is built. Outgoing text and uploaded files enter the pool as
 * DELIVERING, or as WAITING_FOR_DELIVERING until an active thread arrives. The using state drives
 * connect and disconnect, and a change of login force-closes the chat.
 */
package app.repository.impl

import androidx.lifecycle.MutableLiveData
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.model.livechat.LCTyping
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.LCUsingState
import com.welteza.app.model.livechat.handlers.LCChatTransferredHandler
import com.welteza.app.model.livechat.handlers.LCDeactivatedChatHandler
import com.welteza.app.model.livechat.handlers.LCGetChatHandler
import com.welteza.app.model.livechat.handlers.LCIncomingEventHandler
import com.welteza.app.model.livechat.handlers.LCIncomingTypeIndicator
import com.welteza.app.model.livechat.handlers.LCListThreadsHandler
import com.welteza.app.model.livechat.handlers.LCLoginHandler
import com.welteza.app.model.livechat.handlers.LCMarkedAsSeenHandler
import com.welteza.app.model.livechat.handlers.LCQueuePositionUpdated
import com.welteza.app.model.livechat.handlers.LCResumeChatHandler
import com.welteza.app.model.livechat.handlers.LCSendEventHandler
import com.welteza.app.model.livechat.handlers.LCSocketMessageHandler
import com.welteza.app.model.livechat.handlers.LCStartChatHandler
import com.welteza.app.model.livechat.handlers.LCUserAddedToChatHandler
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.other.LCSocketLogger
import com.welteza.app.model.livechat.other.LCSocketMessageParser
import com.welteza.app.model.livechat.payloads.LCDeactivateChatPayload
import com.welteza.app.model.livechat.payloads.LCFileMessagePayload
import com.welteza.app.model.livechat.payloads.LCResumeChatPayload
import com.welteza.app.model.livechat.payloads.LCSneakPeekPayload
import com.welteza.app.model.livechat.payloads.LCSocketPayload
import com.welteza.app.model.livechat.payloads.LCTextMessagePayload
import app.usersession.LiveChatTokenStorage
import app.common.util.createLocalDateFormat
import app.common.util.defaultDateFormat
import app.common.util.randomUuid
import com.work.sockets.SocketMessageListener
import com.work.sockets.SocketStateListener
import app.actions.AcCheckParamsProvider
import app.actions.Logger
import com.work.sockets.impl.SocketImpl
import app.impl.LoggerImpl
import app.impl.NavCmdPipelineImpl
import com.work.sockets.model.SocketState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.config.AppSettings
import app.domain.auth.LivechatRepository
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.contracts.LanguageStorage
import app.contracts.LiveChatStateHolder
import app.contracts.AuthTokenStorage
import app.storage.LanguageSettingsStorage
import app.storage.LiveChatStateImpl
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * The handlers built in init receive this instance. It is also the coroutine scope for every
 * launch in this class and the state and message listener of its own socket.
 */
class LivechatRepositoryImpl(
    navCmdPipeline: NavCmdPipelineImpl,
    supportRepository: SupportRepositoryImpl,
    techInfoRepository: TechInfoRepositoryImpl,
    errorMessageHandler: ErrorMessageMapper,
    remoteSettingsGetter: AppSettings,
    acCheckParamsProvider: AcCheckParamsProvider,
    logger: LoggerImpl,
    private val apiScope: ServiceProvider,
    userRepository: UserRepositoryImpl,
    languageSettings: LanguageSettingsStorage,
    livechatTokenStorage: LiveChatTokenStorage,
    livechatUsingStateStorage: LiveChatStateImpl
) : ErrorHandlingViewModel(navCmdPipeline, errorMessageHandler), LivechatRepository, CoroutineScope,
    SocketStateListener, SocketMessageListener, LCChatActions {

    /**
     * cancelJob cancels and clears this job when the socket disconnects or the chat stops being
     * used.
     */
    var job: Job? = null

    /**
     * These keep the constructor dependencies under their interface types, visible inside the
     * module.
     */
    internal val logger: Logger = logger
    internal val userRepository: UserSession = userRepository
    internal val languageSettings: LanguageStorage = languageSettings
    internal val livechatTokenStorage: AuthTokenStorage = livechatTokenStorage
    internal val livechatUsingStateStorage: LiveChatStateHolder = livechatUsingStateStorage

    /**
     * The context holds only Dispatchers.IO and no Job, so launched coroutines run on the IO pool
     * and share no parent that could cancel them together.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    private val dateFormat: SimpleDateFormat = defaultDateFormat()

    /**
     * Keyed by user id and filled by addUser and addUsers. getUserById and customer read it, and
     * it is never cleared here.
     */
    private val users = ConcurrentHashMap<String, LCUser>()

    private val parser = LCSocketMessageParser()

    private val mutableRating = MutableLiveData<LCRating?>(null)
    /**
     * This is the same object as mutableRating. getRatingLiveData hands it out, and only this
     * class posts to it.
     */
    private val rating = mutableRating

    /**
     * Set to true when an agent message is first added to the pool while the using state is
     * NOT_USING. It is cleared when the using state becomes USING.
     */
    internal val newMessageFlag = MutableStateFlow(false)
    val newMessageState = newMessageFlag

    /**
     * Replaced as a whole by copy on every change. The new*, setChatState and forceCloseChat
     * methods are the only writers in this class.
     */
    override var chat = LCChat.defaultChat
        internal set
    internal var typing = LCTyping.notTyping
    /**
     * setUsingState(USING) connects the socket only while this is true. forceCloseChat sets it
     * back so that the next use reconnects.
     */
    internal var chatNotStarted = true
    /**
     * pendingAttachments and messagePool are the working lists, changed under mutex. attachments
     * and messages are copies published by notifyAttachments and notifyMessages.
     */
    internal val pendingAttachments = ArrayList<LCAttachment>()
    internal var attachments = emptyList<LCAttachment>()
    internal val messagePool = ArrayList<LCMessage>()
    internal var messages = emptyList<LCMessage>()

    /**
     * Guards messagePool and pendingAttachments. It is not reentrant, so code holding it must not
     * call another method here that takes it.
     */
    internal val mutex = Mutex()
    private val mutableEnvironment = MutableLiveData<LCEnvironment>()
    override val environmentLiveData: MutableLiveData<LCEnvironment> = mutableEnvironment

    /**
     * Evaluated once at construction. validateMessagesPool removes welcome messages from the pool
     * while this is false.
     */
    private val showWelcomeMessages = remoteSettingsGetter.infoFlow
        .value.livechatSettings.showWelcomeMessagesConditions
        .check(acCheckParamsProvider.buildCheckParams())

    internal val socket: SocketImpl

    private val handlers: List<LCSocketMessageHandler>

    init {
        // Server timestamps are in UTC and carry six fractional digits and a Z, which parsing
        // leaves unread: the formatter would read those digits as a count of milliseconds.
        val serverDateFormat = createLocalDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        serverDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // The organization id is read from remote settings once, so later changes need a new
        // instance.
        val url =
            "wss://api.livechatinc.com/v3.5/customer/rtm/ws?organization_id=${remoteSettingsGetter.infoFlow.value.livechatSettings.organizationId}"

        val headers: MutableMap<String, String> = HashMap<String, String>()

        val socketLogger = LCSocketLogger(logger)

        // This repository is registered for both socket callbacks: state changes arrive in
        // onNewState and raw frames in onMessage.
        socket = SocketImpl(url, headers, socketLogger)
        socket.addSocketStateListener(this)
        socket.addSocketMessageListener(this)

        // Order matters, because onMessage stops at the first handler that accepts a frame.
        handlers = listOf(
            LCLoginHandler(
                socket,
                this,
                navCmdPipeline,
                userRepository,
                supportRepository,
                languageSettings,
                techInfoRepository,
                errorMessageHandler,
                livechatTokenStorage
            ),
            LCStartChatHandler(socket, this),
            LCResumeChatHandler(socket, this),
            LCGetChatHandler(
                socket,
                this,
                remoteSettingsGetter.infoFlow.value.livechatSettings.nativeThreadsLimit
            ),
            LCListThreadsHandler(socket, this, dateFormat, serverDateFormat),
            LCIncomingTypeIndicator(socket, this),
            LCIncomingEventHandler(socket, this, dateFormat, serverDateFormat),
            LCMarkedAsSeenHandler(socket, this),
            LCSendEventHandler(socket, this),
            LCDeactivatedChatHandler(socket, this),
            LCQueuePositionUpdated(socket, this, dateFormat),
            LCUserAddedToChatHandler(socket, this),
            LCChatTransferredHandler(socket, this, dateFormat)
        )

        // The last seen login state is captured first, so repeated emissions of the same state are
        // ignored. Only a real login or logout force-closes the chat.
        var wasLoggedIn = userRepository.isLoggedIn()
        userRepository.observeLoggedIn().onEach {
            val isLoggedIn = userRepository.isLoggedIn()
            if (isLoggedIn != wasLoggedIn) {
                wasLoggedIn = isLoggedIn
                forceCloseChat()
            }
        }.launchIn(this)
    }

    override fun onMessage(rawMessage: String) {
        // Frames the parser cannot read are dropped. Each parsed frame is handled in its own
        // coroutine on the IO pool, and handler exceptions are swallowed by runCatching.
        val parsed = parser.parseMessage(rawMessage) ?: return
        launch {
            runCatching {
                // the first handler that accepts the message stops the chain
                for (messageHandler in handlers) {
                    if (messageHandler.handleSocketMessage(parsed)) {
                        // This returns from the whole coroutine. A frame that no handler accepts
                        // is simply ignored.
                        return@launch
                    }
                }
            }
        }
    }

    override fun onNewState(socketState: SocketState) {
        when (socketState) {
            is SocketState.Connected -> {
                setChatState(LCChat.State.ONLINE)
                launch {
                    onConnected()
                }
            }
            is SocketState.Connecting -> {
                // A Connecting state that follows DisconnectedByError keeps RECONNECTING, so the
                // UI can tell a retry from a first connect. setChatState ignores the repeated
                // value.
                val chatState = chat.state
                if (chatState == LCChat.State.RECONNECTING) {
                    setChatState(LCChat.State.RECONNECTING)
                } else {
                    setChatState(LCChat.State.CONNECTING)
                }
            }
            is SocketState.Disconnected -> {
                setChatState(LCChat.State.OFFLINE)
                cancelJob()
            }
            is SocketState.DisconnectedByError -> {
                // A disconnect caused by an error leads to an automatic reconnect, while a plain
                // Disconnected only goes OFFLINE.
                setChatState(LCChat.State.RECONNECTING)
                cancelJob()
                launch {
                    reconnect()
                }
            }
        }
    }

    /**
     * This only asks the server to deactivate the current chat id and changes no local state,
     * unlike forceCloseChat. A failed send is swallowed.
     */
    override fun closeChat() {
        launch {
            runCatching {
                socket.send(LCDeactivateChatPayload(chat.id, this@LivechatRepositoryImpl).formMessage())
            }
        }
    }

    /**
     * Activation is set before the using state, so setUsingState(NOT_USING) sees DEACTIVATED and
     * disconnects. newChatActivation may also offer a rating and disconnect, unless the chat was
     * already deactivated.
     */
    override fun forceCloseChat() {
        chatNotStarted = true
        newChatActivation(LCChat.Activation.DEACTIVATED)
        setUsingState(LCUsingState.NOT_USING)
    }

    override fun getRatingLiveData(): MutableLiveData<LCRating?> {
        return rating
    }

    /**
     * Built from the published snapshots, so pool changes that are not yet notified do not show.
     */
    override fun getEnvironment(): LCEnvironment =
            LCEnvironment(chat, messages, attachments, typing)

    override fun getUserById(id: String): LCUser? = users[id]

    /**
     * Searches the published messages snapshot, not the pool. A message added but not yet notified
     * is not found.
     */
    override fun getMessageByServerId(serverId: String): LCMessage? {
        return messages.firstOrNull { it.serverId == serverId }
    }

    override fun getMessageByLocalId(localId: String): LCMessage? {
        return messages.firstOrNull { it.localId == localId }
    }

    /**
     * Returns the first CUSTOMER in the map's iteration order, or null when there is none. If
     * several customers exist, which one is returned is not fixed.
     */
    override val customer: LCUser? get() {
        users.forEach {
            if (it.value.type == LCUser.Type.CUSTOMER) {
                return it.value
            }
        }
        return null
    }

    /**
     * The typed text is trimmed and the input is cleared before sending. Pending attachments still
     * go out when the text is blank.
     */
    override fun sendMessage() {
        launch {
            runCatching {
                val text = chat.typedMessage.trim()
                newChatTypedMessage("")
                sendMessage(text)
            }
        }
    }

    override fun sendMessageFromRich(richMessage: LCMessage, text: String) {
        launch {
            runCatching {
                sendMessage(text)
            }
        }
    }

    /**
     * Resends through sendMessageAgain, which only handles messages of text type.
     */
    override fun retryMessage(message: LCMessage) {
        launch {
            sendMessageAgain(message)
        }
    }

    override val usingState: LCUsingState get() {
        return livechatUsingStateStorage.usingState
    }

    /**
     * NOT_USING disconnects only a chat that is already deactivated, so an active chat keeps its
     * socket while the user is away. USING clears the new-message flag and connects at most once
     * per start. The storage is updated in every case.
     */
    override fun setUsingState(state: LCUsingState) {
        logger.logWithTag("newUsingState = $state", "LIVE_CHAT_DEBUG_TAG")
        when (state) {
            LCUsingState.NOT_USING -> {
                if (chat.activation == LCChat.Activation.DEACTIVATED) {
                    socket.disconnect()
                    cancelJob()
                }
            }
            LCUsingState.USING -> {
                newMessageFlag.value = false
                if (chatNotStarted) {
                    socket.connect()
                    chatNotStarted = false
                }
            }
            else -> Unit
        }
        livechatUsingStateStorage.setUsingState(state)
    }

    internal fun cancelJob() {
        job?.cancel()
        job = null
    }

    /**
     * Matched by localId. An existing entry keeps its localId, localDate and grouping flags, and
     * its other fields are overwritten. A new entry starts with all grouping flags false. Callers
     * must run validateMessagesPool and notifyMessages for the change to be grouped and published.
     */
    override suspend fun addOrReplaceMessageInPool(
        localId: String,
        serverId: String,
        threadId: String,
        localDate: LCMessageDate,
        serverDate: LCMessageDate,
        user: LCUser?,
        type: LCMessageType,
        state: LCMessageState,
        isWelcomeMessage: Boolean
    ) {
        mutex.withLock {
            val foundMessage = messagePool.firstOrNull { it.localId == localId }
            if (foundMessage != null) {
               val messageWithUpdates = foundMessage.copy(
                   user = user,
                   type = type,
                   serverId = serverId,
                   state = state,
                   threadId = threadId,
                   serverDate = serverDate,
                   isWelcomeMessage = isWelcomeMessage
               )
                // The updated message keeps its place in the pool. validateMessagesPool restores
                // date order.
                messagePool[messagePool.indexOf(foundMessage)] = messageWithUpdates
            } else {
                val message = LCMessage(
                    localId = localId,
                    serverId = serverId,
                    threadId = threadId,
                    localDate = localDate,
                    serverDate = serverDate,
                    user = user,
                    isItFirstInGroup = false,
                    isItLastInGroup = false,
                    needShowAvatar = false,
                    type = type,
                    state = state,
                    isWelcomeMessage = isWelcomeMessage
                )
                messagePool.add(message)
                // The flag is raised only on insert, never on replace, so later updates to the
                // same agent message do not raise it again.
                if (livechatUsingStateStorage.usingState == LCUsingState.NOT_USING &&
                    message.userType() == LCUser.Type.AGENT) {
                    newMessageFlag.value = true
                }
            }
        }
    }

    override fun addUser(user: LCUser) {
        users[user.id] = user
    }

    override fun addUsers(users: Map<String, LCUser>) {
        this.users.putAll(users)
    }

    /**
     * Attachments are keyed by name. A new name is appended as Uploading, and a name in Error is
     * replaced by an Uploading copy. For an Uploading or Uploaded name, the return leaves the
     * whole coroutine, so nothing is uploaded or notified. The upload itself runs outside the
     * lock.
     */
    override fun uploadAttachment(attachment: LCAttachment) {
        launch {
            val result = runCatching {
                mutex.withLock {
                    var isNewAttachment = true
                    pendingAttachments.forEachIndexed { index, lcAttachment ->
                        if (lcAttachment.name == attachment.name) {
                            // only a failed upload of the same file is started again
                            if (lcAttachment.state !is LCAttachment.State.Error) {
                                return@launch
                            }
                            isNewAttachment = false
                            pendingAttachments[index] =
                                attachment.copy(state = LCAttachment.State.Uploading)
                        }
                    }
                    if (isNewAttachment) {
                        pendingAttachments.add(attachment.copy(state = LCAttachment.State.Uploading))
                    }
                }
                notifyAttachments()
                // Returns the uploaded file's url, which becomes the Uploaded state below.
                apiScope.getUpdatesRepository().load().uploadFile(attachment.file, attachment.mimeType)
            }
            // Every entry with this name becomes Uploaded. If deleteAttachment removed the entry
            // meanwhile, nothing changes, but a notify still follows.
            if (result.isSuccess) {
                val url = result.getOrThrow()
                // update uploaded attachment
                mutex.withLock {
                    pendingAttachments.forEachIndexed { index, lcAttachment ->
                        if (lcAttachment.name == attachment.name) {
                            pendingAttachments[index] =
                                lcAttachment.copy(state = LCAttachment.State.Uploaded(url))
                        }
                    }
                }
                notifyAttachments()
            }
            // On failure the error goes to handleError first. Matching entries are then marked
            // Error so that a later upload of the same name can retry.
            val error = result.exceptionOrNull() ?: return@launch
            handleError(error)
            var needForUpdating = false
            mutex.withLock {
                pendingAttachments.forEachIndexed { index, lcAttachment ->
                    if (lcAttachment.name == attachment.name) {
                        needForUpdating = true
                        pendingAttachments[index] =
                            lcAttachment.copy(state = LCAttachment.State.Error)
                    }
                }
            }
            if (needForUpdating) {
                notifyAttachments()
            }
        }
    }

    /**
     * Publishing happens in a launched coroutine, so the snapshot updates after this call returns.
     * The copy is taken under the lock so it never sees a half-edited list.
     */
    internal fun notifyAttachments() {
        launch {
            mutex.withLock {
                attachments = ArrayList(pendingAttachments)
                mutableEnvironment.postValue(LCEnvironment(chat, messages, attachments, typing))
            }
        }
    }

    /**
     * Removes the first entry with this localId, and does nothing when none matches.
     * canSendMessage uses it with the id "queue".
     */
    override suspend fun removeMessageInPool(localId: String) {
        mutex.withLock {
            val foundMessage = messagePool.firstOrNull { it.localId == localId }
            if (foundMessage != null) {
                messagePool.remove(foundMessage)
            }
        }
    }

    override suspend fun removeMessageInPool(message: LCMessage) {
        val localId = message.localId
        removeMessageInPool(localId)
    }

    /**
     * Applies the same replace-or-insert rule as the field-based overload above, taking every
     * field from the given message.
     */
    override suspend fun addOrReplaceMessageInPool(message: LCMessage) {
        mutex.withLock {
            val foundMessage = messagePool.firstOrNull { it.localId == message.localId }
            if (foundMessage != null) {
                val updatedMessage = foundMessage.copy(
                    user = message.user,
                    type = message.type,
                    serverId = message.serverId,
                    state = message.state,
                    threadId = message.threadId,
                    serverDate = message.serverDate,
                    isWelcomeMessage = message.isWelcomeMessage
                )
                messagePool[messagePool.indexOf(foundMessage)] = updatedMessage
            } else {
                val newMessage = LCMessage(
                    localId = message.localId,
                    serverId = message.serverId,
                    threadId = message.threadId,
                    localDate = message.localDate,
                    serverDate = message.serverDate,
                    user = message.user,
                    isItFirstInGroup = false,
                    isItLastInGroup = false,
                    needShowAvatar = false,
                    type = message.type,
                    state = message.state,
                    isWelcomeMessage = message.isWelcomeMessage
                )
                messagePool.add(newMessage)
                if (livechatUsingStateStorage.usingState == LCUsingState.NOT_USING &&
                    newMessage.userType() == LCUser.Type.AGENT) {
                    newMessageFlag.value = true
                }
            }
        }
    }

    /**
     * Only ERROR, DELIVERING and WAITING_FOR_DELIVERING move to DELIVERED_NOT_READ, so a read
     * message is never downgraded. Returns whether any entry changed. Every entry with the id is
     * updated.
     */
    override suspend fun markMessageAsDelivered(localId: String): Boolean {
        return mutex.withLock {
            var foundMessage = false
            messagePool.forEachIndexed { index, message ->
                if (
                    message.localId == localId &&
                    message.state
                        .let {
                            it == LCMessageState.ERROR ||
                            it == LCMessageState.DELIVERING ||
                            it == LCMessageState.WAITING_FOR_DELIVERING
                        }
                ) {
                    foundMessage = true
                    val updatedMessage = message.copy(
                        state = LCMessageState.DELIVERED_NOT_READ
                    )
                    messagePool[index] = updatedMessage
                }
            }
            foundMessage
        }
    }

    /**
     * Only in-flight states become ERROR, so a delivery that was already confirmed is not turned
     * into a failure. Returns whether anything changed.
     */
    override suspend fun markMessageAsError(localId: String): Boolean {
        return mutex.withLock {
            var foundMessage = false
            messagePool.forEachIndexed { index, message ->
                if (message.localId == localId &&
                    message.state
                        .let {
                        it == LCMessageState.DELIVERING ||
                                it == LCMessageState.WAITING_FOR_DELIVERING
                    }
                ) {
                    foundMessage = true
                    val updatedMessage = message.copy(
                        state = LCMessageState.ERROR
                    )
                    messagePool[index] = updatedMessage
                }
            }
            foundMessage
        }
    }

    /**
     * Every message that is not read and not failed or in flight becomes DELIVERED_READ, whoever
     * sent it. Returns true if at least one changed.
     */
    override suspend fun markMessagesAsSeen(): Boolean {
        return mutex.withLock {
            var foundMessage = false
            messagePool.forEachIndexed { index, message ->
                if (message.state != LCMessageState.DELIVERED_READ &&
                    message.state != LCMessageState.ERROR &&
                    message.state != LCMessageState.DELIVERING &&
                    message.state != LCMessageState.WAITING_FOR_DELIVERING) {
                    foundMessage = true
                    val updatedMessage = message.copy(state = LCMessageState.DELIVERED_READ)
                    messagePool[index] = updatedMessage
                }
            }
            foundMessage
        }
    }

    /**
     * A NOTHING score returns without a request and keeps the rating offered. If updateScore
     * throws, the offer is not cleared either.
     */
    override suspend fun rateChat(rating: LCRating) {
        val isLiked = when (rating.score) {
            LCRating.Score.LIKED -> true
            LCRating.Score.DISLIKED -> false
            LCRating.Score.NOTHING -> return
        }
        apiScope.getUpdatesRepository().load().updateScore(
            if (isLiked) 1 else 0,
            rating.chatId,
            rating.comment,
            rating.threadId
        )
        mutableRating.postValue(null)
    }

    override fun newChatTypedMessage(typedMessage: String) {
        val oldTypedMessage = chat.typedMessage
        if (typedMessage == oldTypedMessage) return
        // A sneak peek is sent only when the text grows to a multiple of ten characters. Example:
        // 9 to 10 characters sends, 11 to 10 does not, and an empty string never sends because its
        // length does not grow.
        if (
            typedMessage.length % 10 == 0 &&
            typedMessage.length > oldTypedMessage.length
        ) {
            launch {
                runCatching {
                    socket.send(
                        LCSneakPeekPayload(
                            chat.id,
                            typedMessage
                        ).formMessage()
                    )
                }
            }
        }
        chat = chat.copy(typedMessage = typedMessage)
        notifyEnvironment()
    }

    /**
     * Only changes a rating that is already offered, so a null value stays null and this method
     * cannot open a rating.
     */
    override fun updateRating(lcRating: LCRating) {
        val oldRating = mutableRating.value ?: return
        if (oldRating == lcRating) {
            return
        }
        mutableRating.postValue(lcRating)
    }

    override fun newChatId(id: String) {
        if (chat.id == id) return
        logger.logValue("chat id = $id")
        chat = chat.copy(id = id)
        notifyEnvironment()
    }

    /**
     * When an active thread arrives for an activated chat, messages waiting in the published
     * snapshot are resent in order.
     */
    override fun newChatThread(thread: LCChat.Thread) {
        if (chat.thread == thread) return
        chat = chat.copy(thread = thread)
        notifyEnvironment()
        if (chat.activation == LCChat.Activation.ACTIVATED && thread.active) {
            val waitingForSending = messages.filter { it.state == LCMessageState.WAITING_FOR_DELIVERING }
            if (waitingForSending.isEmpty()) return
            launch {
                resendWaiting(waitingForSending)
            }
        }
    }

    override fun newTyping(typing: LCTyping) {
        if (this.typing == typing) return
        this.typing = typing
        notifyEnvironment()
    }

    /**
     * On deactivation, the chat and thread ids are captured before the coroutine starts, so the
     * rating check uses the thread that just ended even if the chat changes.
     */
    override fun newChatActivation(activation: LCChat.Activation) {
        if (chat.activation == activation) return
        logger.logWithTag("activation = $activation", "LIVE_CHAT_DEBUG_TAG")
        chat = chat.copy(activation = activation)
        notifyEnvironment()
        if (activation == LCChat.Activation.DEACTIVATED) {
            val chatId = chat.id
            val threadId = chat.thread.id
            launch {
                // ask for a rating only if both the agent and the customer wrote in this thread
                val localThreadMessagesHistory =
                    mutex.withLock { messagePool.filter { it.threadId == threadId } }
                val isAgentTalk = localThreadMessagesHistory.any {
                    it.user != null && it.userType() == LCUser.Type.AGENT
                }
                val isCustomerTalk = localThreadMessagesHistory.any {
                    it.user != null && it.userType() == LCUser.Type.CUSTOMER
                }
                logger.logValue(localThreadMessagesHistory.toString())
                if (isAgentTalk && isCustomerTalk) {
                    mutableRating.postValue(LCRating.createInitial(chatId, threadId))
                }
            }
            // Runs right after the launch and does not wait for the rating check.
            socket.disconnect()
        }
    }

    /**
     * Skipping equal states avoids posting an environment that is the same as the last one.
     */
    internal fun setChatState(state: LCChat.State) {
        if (chat.state == state) return
        logger.logValue("state = $state")
        chat = chat.copy(state = state)
        notifyEnvironment()
    }

    /**
     * The pool is copied under the lock, and the environment is posted with that copy in the same
     * step.
     */
    override fun notifyMessages() {
        launch {
            mutex.withLock {
                messages = ArrayList(messagePool)
                mutableEnvironment.postValue(LCEnvironment(chat, messages, attachments, typing))
            }
        }
    }

    /**
     * Only ONLINE plus ACTIVATED allows sending. A DEACTIVATED chat asks to resume, and an OFFLINE
     * one reconnects. Both remove the "queue" entry and return false, so the message waits as
     * WAITING_FOR_DELIVERING until newChatThread resends it.
     */
    private suspend fun canSendMessage(): Boolean {
        when (chat.state) {
            LCChat.State.INITIAL,
            LCChat.State.RECONNECTING,
            LCChat.State.CONNECTING -> {
                return false
            }
            LCChat.State.ONLINE -> {
                return when (chat.activation) {
                    LCChat.Activation.INITIAL,
                    LCChat.Activation.ACTIVATING,
                    LCChat.Activation.DEACTIVATING -> {
                        false
                    }
                    LCChat.Activation.DEACTIVATED -> {
                        removeMessageInPool("queue")
                        socket.send(LCResumeChatPayload(chat.id, this).formMessage())
                        false
                    }
                    LCChat.Activation.ACTIVATED -> {
                        true
                    }
                }
            }
            LCChat.State.OFFLINE -> {
                removeMessageInPool("queue")
                socket.connect()
                return false
            }
        }
    }

    /**
     * Any offered rating is withdrawn. All pending attachments are taken out under the lock, and
     * only those already Uploaded become messages; the rest are dropped from the pending list
     * without being sent.
     */
    private suspend fun sendMessage(message: String) {
        mutableRating.postValue(null)
        val canSend = canSendMessage()
        val sendingAttachments = mutex.withLock {
            val copy = ArrayList(pendingAttachments)
            pendingAttachments.clear()
            copy
        }
        notifyAttachments()
        val payloads = ArrayList<LCSocketPayload>()
        for (attachment in sendingAttachments) {
            val attachmentState = attachment.state
            if (attachmentState is LCAttachment.State.Uploaded) {
                val localId = randomUuid()
                val localDate = LCMessageDate.createFromNow(dateFormat)
                // Messages that cannot be sent yet get an empty thread id and the
                // WAITING_FOR_DELIVERING state.
                val threadId = if (canSend) chat.thread.id else ""
                val user = customer
                val type = LCMessageType.Document(
                    attachmentState.url,
                    attachment.name,
                    attachment.width,
                    attachment.height,
                    attachment.mimeType,
                    attachment.type
                )
                val state = if (canSend) LCMessageState.DELIVERING else LCMessageState.WAITING_FOR_DELIVERING
                // The local time stands in for both dates until the server's update replaces
                // serverDate.
                addOrReplaceMessageInPool(localId, "", threadId, localDate, localDate, user, type, state, false)
                payloads.add(LCFileMessagePayload(this, localId, attachmentState.url))
            }
        }
        if (message.isNotBlank()) {
            val localId = randomUuid()
            val localDate = LCMessageDate.createFromNow(dateFormat)
            val threadId = if (canSend) chat.thread.id else ""
            val user = customer
            val type = LCMessageType.Message(message)
            val state = if (canSend) LCMessageState.DELIVERING else LCMessageState.WAITING_FOR_DELIVERING
            addOrReplaceMessageInPool(localId, "", threadId, localDate, localDate, user, type, state, false)
            payloads.add(LCTextMessagePayload(localId, message, this))
        }
        // Grouping flags are computed before publishing. The entries are already in the pool
        // before any payload is sent, so delivery and error updates can find them by localId.
        validateMessagesPool()
        notifyMessages()
        if (!canSend) return
        delay(150)
        for (payload in payloads) {
            socket.send(payload.formMessage())
        }
    }

    /**
     * Sends one at a time, and each send is followed by a 150 ms pause in sendMessageAgain.
     */
    private suspend fun resendWaiting(list: List<LCMessage>) {
        list.forEach { message ->
            sendMessageAgain(message)
        }
    }

    /**
     * Only messages of text type still in the pool are resent, and documents are skipped. The
     * state is not changed here, and the send happens while holding the lock.
     */
    private suspend fun sendMessageAgain(message: LCMessage) {
        mutex.withLock {
            val foundMessage = messagePool.firstOrNull { it.localId == message.localId }
            val text = (foundMessage?.type as? LCMessageType.Message)?.text
            if (foundMessage != null && text != null) {
                val messagePayload = LCTextMessagePayload(
                    foundMessage.localId,
                    text,
                    this
                )
                socket.send(messagePayload.formMessage())
            }
        }
        delay(150)
    }

    /**
     * Runs LivechatHandleConnectedEventJob with this repository each time the socket reports
     * Connected.
     */
    private suspend fun onConnected() {
        with(LivechatHandleConnectedEventJob(this)) { run() }
    }

    private suspend fun reconnect() {
        reconnecting()
    }

    /**
     * Posts without taking the lock, reading the current snapshot fields. LiveData.postValue keeps
     * only the latest value posted before the main thread delivers it.
     */
    internal fun notifyEnvironment() {
        mutableEnvironment.postValue(LCEnvironment(chat, messages, attachments, typing))
    }

    override suspend fun validateMessagesPool() {
        mutex.withLock {
            // sortBy is stable, so messages with equal onlyDate keep their pool order. A message
            // replaced via addOrReplaceMessageInPool therefore keeps its place on that date.
            messagePool.sortBy { it.localDate.onlyDate }
            // lastIndex is taken after sorting but before removal. Example: a sorted pool [text,
            // rich, text, rich] has lastIndex 3, so the rich message at 1 is removed and the one
            // at 3 is kept.
            val lastIndex = messagePool.lastIndex
            logger.logWithTag(
                "lastIndex = $lastIndex lastMessage = ${messagePool.getOrNull(lastIndex)}",
                "LC_DEBUG_TAG"
            )
            var index = 0
            var prevMessage: LCMessage?
            var nextMessage: LCMessage?
            // drop hidden welcome messages and every rich message except the last one
            val deleteMessages = messagePool.filterIndexed { i, message ->
                message.isWelcomeMessage && !showWelcomeMessages ||
                        message.type is LCMessageType.RichMessage && i != lastIndex
            }
            messagePool.removeAll(deleteMessages)
            // Flags are compared with neighbours in the cleaned pool. An entry is copied only when
            // a flag actually changes. Replacing by index does not change the list's size during
            // the loop.
            messagePool.forEach {
                prevMessage = messagePool.getOrNull(index - 1)
                nextMessage = messagePool.getOrNull(index + 1)
                val isItFirstInGroup = prevMessage.groupBreak(it)
                val isItLastInGroup = nextMessage.groupBreak(it)
                // An avatar is shown on the last message of a group, or before a rich message.
                val needShowAvatar = isItLastInGroup || nextMessage?.type is LCMessageType.RichMessage
                if (
                    it.isItFirstInGroup != isItFirstInGroup
                    ||
                    it.isItLastInGroup != isItLastInGroup
                    ||
                    it.needShowAvatar != needShowAvatar
                ) {
                    val newMessage = it.copy(
                        isItFirstInGroup = isItFirstInGroup,
                        isItLastInGroup = isItLastInGroup,
                        needShowAvatar = needShowAvatar
                    )
                    messagePool[index] = newMessage
                }
                index++
            }
        }
    }

    /**
     * A null neighbour, a different date or a different user type always breaks a group. Between
     * agents, a different user breaks it, while customer messages on one date always stay
     * together. Example: two messages from agent A then one from agent B form two groups.
     */
    private fun LCMessage?.groupBreak(other: LCMessage): Boolean {
        if (this == null) return true
        if (localDate.onlyDate != other.localDate.onlyDate) return true
        if (userType() != other.userType()) return true
        return when (other.userType()) {
            LCUser.Type.AGENT -> this.user != other.user
            LCUser.Type.CUSTOMER -> false
        }
    }

    /**
     * Removes the first attachment with this name. An upload still running is not stopped, and its
     * later success finds no entry to update.
     */
    override fun deleteAttachment(attachment: LCAttachment) {
        launch {
            var removed = false
            mutex.withLock {
                val foundAttachment = pendingAttachments.firstOrNull { it.name == attachment.name }
                if (foundAttachment != null) {
                    pendingAttachments.remove(foundAttachment)
                    removed = true
                }
            }
            if (removed) {
                notifyAttachments()
            }
        }
    }
}
