/*
 * Keeps the state of a customer chat carried over a websocket and publishes it to the UI as one
 * LCEnvironment snapshot at a time. Socket state changes drive the chat state: on connect it sends
 * an authorize frame with the stored bearer token and starts a periodic ping, and on an error
 * disconnect it waits and reconnects while the chat is in use. Incoming socket text is parsed and
 * offered to an ordered list of handlers, which call back into this class through LCChatActions to
 * update users, messages, chat id, thread and activation. Messages and attachments live in mutable
 * pools guarded by one mutex, and each notify step copies a pool into a read-only list before
 * posting a new environment. A login change seen by the user state observer clears the token and
 * all chat data.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.UserState
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCAttachment.State
import com.welteza.app.model.livechat.LCChat
import com.welteza.app.model.livechat.LCChat.Activation
import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageDate
import com.welteza.app.model.livechat.LCMessageState
import com.welteza.app.model.livechat.LCMessageState.DELIVERING
import com.welteza.app.model.livechat.LCMessageState.WAITING_FOR_DELIVERING
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.livechat.LCTyping
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.LCUsingState
import com.welteza.app.model.livechat.LCUsingState.NOT_USING
import com.welteza.app.model.livechat.LCUsingState.USING
import com.welteza.app.model.livechat.handlers.LCActivateChatHandler
import com.welteza.app.model.livechat.handlers.LCDeactivatedChatHandler
import com.welteza.app.model.livechat.handlers.LCGetChatHandler
import com.welteza.app.model.livechat.handlers.LCIncomingEventHandler
import com.welteza.app.model.livechat.handlers.LCIncomingTypeIndicator
import com.welteza.app.model.livechat.handlers.LCListThreadsHandler
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.livechat.handlers.LCLoginHandler
import com.welteza.app.model.livechat.handlers.LCMarkedAsSeenHandler
import com.welteza.app.model.livechat.handlers.LCQueuePositionUpdated
import com.welteza.app.model.livechat.handlers.LCSendEventHandler
import com.welteza.app.model.livechat.handlers.LCSocketMessageHandler
import com.welteza.app.model.livechat.handlers.LCStartChatHandler
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.other.LCSocketLogger
import com.welteza.app.model.livechat.other.LCSocketMessageParser
import com.welteza.app.model.livechat.payloads.LCActivateChatPayload
import com.welteza.app.model.livechat.payloads.LCAuthorizeClientPayload
import com.welteza.app.model.livechat.payloads.LCFileMessagePayload
import com.welteza.app.model.livechat.payloads.LCPingPayload
import com.welteza.app.model.livechat.payloads.LCSocketPayload
import com.welteza.app.model.livechat.payloads.LCTextMessagePayload
import com.welteza.app.network.LivechatApiProvider
import com.welteza.app.network.NetworkScopeV1Informant
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.repository.LivechatRepository
import com.welteza.app.storage.AppInstanceUniqueIdStorage
import com.welteza.app.storage.LivechatTokenGetter
import com.welteza.app.storage.LivechatTokenSetter
import com.welteza.app.storage.LivechatUsingStateStorage
import com.welteza.app.util.createDateTimeFormatter
import com.welteza.app.util.createOnlyDateFormatter
import com.welteza.app.util.oneOf
import com.welteza.app.util.randomUUID
import com.welteza.app.util.LiveChatUtils
import com.work.sockets.Socket
import com.work.sockets.SocketMessageListener
import com.work.sockets.SocketStateListener
import com.work.sockets.builder.SocketBuilder
import com.work.sockets.model.SocketState
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Serves at once as the repository, its own coroutine scope, both socket listeners and the
 * callback target of every socket handler, which receive `this` and so share all of the state
 * below.
 */
class LivechatRepositoryImpl(
		private val livechatUsingStateStorage: LivechatUsingStateStorage,
		private val livechatTokenGetter: LivechatTokenGetter,
		private val livechatTokenSetter: LivechatTokenSetter,
		private val olimpAppEnvironment: OlimpAppEnvironment,
		private val remoteSettingsGetter: RemoteSettingsGetter,
		private val livechatApiProvider: LivechatApiProvider,
		networkScopeV1Informant: NetworkScopeV1Informant,
		appInstanceUniqueIdStorage: AppInstanceUniqueIdStorage,
) : LivechatRepository, CoroutineScope, SocketStateListener, SocketMessageListener, LCChatActions {

	companion object {
		/**
		 * Milliseconds between pings sent by startPingJob, so one ping frame every 14 seconds
		 * while connected and authorized.
		 */
		private const val LIVECHAT_PING_DELAY = 14_000L
	}

	/**
	 * Holds the running ping loop so that stopPingJob can cancel it when the socket disconnects.
	 */
	private var pingJob: Job? = null

	//region utils
	private val onlyDateFormat = createOnlyDateFormatter()
	/**
	 * The server's trailing 'Z' is not parsed as a zone, so the zone has to be set to UTC here. The
	 * pattern stops at the seconds: the formatter would read the six fractional digits as a count of
	 * milliseconds, and parsing leaves the rest of the text unread.
	 */
	private val serverDateFormat = createDateTimeFormatter("yyyy-MM-dd'T'HH:mm:ss").apply {
		timeZone = TimeZone.getTimeZone("UTC")
	}
	//endregion

	//region data
	private val usersPool = ConcurrentHashMap<String, LCUser>()
	//endregion

	//region socket
	private val socketMessageParser = LCSocketMessageParser()
	/**
	 * The URL takes the license from remote settings once, when this field is initialised; this
	 * object registers itself for both state and message callbacks.
	 */
	private val socket = SocketBuilder
			.create("wss://" + "api.livechatinc.com/v3.2/customer/rtm/ws?license_id=${getLivechatLicense()}")
			.withLogger(LCSocketLogger())
			.build()
			.apply {
				addSocketStateListener(this@LivechatRepositoryImpl)
				addSocketMessageListener(this@LivechatRepositoryImpl)
			}
	//endregion

	//region environment
	private var _chat: LCChat = LCChat.defaultChat
	/**
	 * Current typing indicator; it is replaced only through newTyping or clearAll.
	 */
	private var typing: LCTyping = LCTyping.notTyping
	/**
	 * Mutable attachment list; every read and write of it here happens while environmentBlock is
	 * held.
	 */
	private val attachmentsPool = ArrayList<LCAttachment>()
	/**
	 * Snapshot given to the UI and to environment(); notifyAttachments replaces it with a fresh
	 * copy instead of changing it, so an environment that has already been posted never changes
	 * afterwards.
	 */
	private var attachmentsPoolReadOnly: List<LCAttachment> = emptyList()
	/**
	 * Mutable message list, sorted by local date in validateMessagesPool; it is changed only while
	 * environmentBlock is held.
	 */
	private val messagesPool = ArrayList<LCMessage>()
	/**
	 * Copy of messagesPool taken in notifyMessages; the id lookups and sendWaitingMessages read
	 * this copy, so they see the pool as of the last notify.
	 */
	private var messagesPoolReadOnly: List<LCMessage> = emptyList()
	/**
	 * Guards both pools and their snapshots. A kotlinx Mutex is not reentrant, so code that
	 * already holds it must not call the suspend pool methods below, because they lock it again.
	 */
	private val environmentBlock = Mutex()
	//endregion

	//region live data
	private val _environmentLiveData = MutableLiveData<LCEnvironment>()
	/**
	 * Observers receive a whole LCEnvironment each time; values are posted, so they arrive later
	 * on the main thread, and several quick posts may reach observers as only the last one.
	 */
	override val environmentLiveData: LiveData<LCEnvironment> = _environmentLiveData

	/**
	 * Set to true when an agent message arrives while the chat is not in use; cleared on entering
	 * USING and by clearAll.
	 */
	private val _hasUnreadMessagesEvent = MutableLiveData<Boolean>()
	override val hasUnreadMessagesEvent: LiveData<Boolean> = _hasUnreadMessagesEvent
	/**
	 * Reads the last value that was set, which is false before any post; a value that was just
	 * posted may not be visible here yet.
	 */
	override fun hasUnreadMessages(): Boolean = _hasUnreadMessagesEvent.value ?: false
	//endregion

	//region flags
	private var isLogged: Boolean = olimpAppEnvironment.isAuthorized()
	/**
	 * Lets only the first USING open the socket; it is cleared after that connect and set again
	 * only by clearAll.
	 */
	private var canConnectFlag = true
	//endregion

	override fun newUsingState(state: LCUsingState) {
		// Entering USING clears the unread flag and connects once. Leaving it closes the
		// connection only if the chat is already deactivated; otherwise newChatActivation
		// disconnects later, when deactivation arrives while the state is NOT_USING.
		when (state) {
			USING -> {
				_hasUnreadMessagesEvent.postValue(false)
				if (canConnectFlag) {
					socket.connect()
					canConnectFlag = false
				}
			}
			NOT_USING -> {
				if (_chat.activation == Activation.DEACTIVATED) {
					clearSimple()
				}
			}
		}
		// Stored after the branch has run; tryReconnecting, newChatActivation and
		// sendUnreadEventIfMessageFromAgent read it back from storage.
		livechatUsingStateStorage.usingState = state
	}

	//region coroutine
	override val coroutineContext: CoroutineContext
		get() = Dispatchers.IO + Job()
	//endregion

	//region Socket Listeners
	override fun onMessage(message: String) {
		// Frames the parser cannot read come back as null and are dropped. The handlers are tried
		// in list order on an IO coroutine. An exception from a handler is swallowed by
		// runCatching, so the handlers after it do not see that frame.
		socketMessageParser.parseMessage(message)?.let { socketMessageParsed ->
			launch {
				runCatching {
					@Suppress("NAME_SHADOWING")
					socketMessageHandlers.forEach { socketMessageHandler ->
						if (socketMessageHandler.handleSocketMessage(socketMessageParsed)) {
							// Leaves the whole runCatching block, not only the current step of
							// forEach, so no handler after the one that claimed the frame sees it.
							return@runCatching
						}
					}
				}
			}
		}
	}

	override fun onNewState(socketState: SocketState) {
		@Suppress("ALWAYS_CONSTANT_EXPLICIT_PARAMETER_TYPE")
		when {
			//region Connected
			socketState is SocketState.Connected -> {
				// ONLINE is set before the authorize frame is sent, so canSendMessage keeps
				// returning false until activation is also ACTIVATED.
				newChatState(LCChat.State.ONLINE)
				handleConnectedEvent()
			}
			//endregion

			//region Connecting
			socketState is SocketState.Connecting -> {
				// A connect started by tryReconnecting keeps showing RECONNECTING instead of
				// CONNECTING, because DisconnectedByError set that state first.
				if (_chat.state == LCChat.State.RECONNECTING) {
					newChatState(LCChat.State.RECONNECTING)
				} else {
					newChatState(LCChat.State.CONNECTING)
				}
			}
			//endregion

			//region Disconnected
			socketState is SocketState.Disconnected -> {
				// A normal disconnect schedules no retry; the socket reopens on the next send,
				// when canSendMessage sees OFFLINE, or through newUsingState while canConnectFlag
				// is set.
				newChatState(LCChat.State.OFFLINE)
				stopPingJob()
			}
			//endregion

			//region DisconnectedByError
			socketState is SocketState.DisconnectedByError -> {
				// An error disconnect shows RECONNECTING, and tryReconnecting retries after a
				// delay if the chat is still in use.
				newChatState(LCChat.State.RECONNECTING)
				stopPingJob()
				tryReconnecting()
			}
			//endregion
		}
	}
	//endregion

	//region LCChatActions
	override fun environment(): LCEnvironment {
		// Built from the read-only copies without taking the lock, so it reflects the last notify
		// and not pool changes that have not been published yet.
		return LCEnvironment(_chat, messagesPoolReadOnly, attachmentsPoolReadOnly, typing)
	}

	/**
	 * Resends a failed message under the same localId, so the pool entry is replaced rather than
	 * duplicated.
	 */
	override fun sendMessageAgain(message: LCMessage) {
		launch {
			runCatching {
				// Only messages in ERROR are resent; a message in any other state ends the
				// coroutine without doing anything.
				if (message.state != LCMessageState.ERROR) return@launch

				// Read before the pool update, and it may start a connect or send an activate
				// request. When it returns false the message is stored as WAITING_FOR_DELIVERING,
				// and sendWaitingMessages sends it once activation becomes ACTIVATED.
				val fieldCanSendMessage = canSendMessage()

				// For an entry that already exists, addOrReplaceMessageInPool copies only
				// serverDate; the old localDate, and with it the message's place after sorting,
				// stays the same.
				val localDate = LCMessageDate.createFromNow(onlyDateFormat)

				addOrReplaceMessageInPool(
						localId = message.localId,
						serverId = message.serverId,
						threadId = _chat.thread.id,
						localDate = localDate,
						serverDate = localDate,
						user = message.user,
						type = message.type,
						state = if (fieldCanSendMessage) DELIVERING else WAITING_FOR_DELIVERING,
						isWelcomeMessage = message.isWelcomeMessage
				)

				// Grouping flags are recomputed before notifyMessages takes its copy, so the
				// posted list carries up-to-date flags.
				validateMessagesPool()
				notifyMessages()

				if (fieldCanSendMessage.not()) return@launch

				delay(150)

				// The payload is built from the message that was passed in, not from the updated
				// pool entry; a null payload sends nothing and leaves the entry in DELIVERING.
				message.asPayload(this@LivechatRepositoryImpl)?.let { socketPayload ->
					socket.sendMessage(socketPayload.formMessage())
				}
			}
		}
	}

	/**
	 * Turns every uploaded attachment and then the typed text into separate messages, each with a
	 * fresh localId, after emptying the input and the attachment pool.
	 */
	override fun sendMessage() {
		launch {
			runCatching {
				val fieldCanSendMessage = canSendMessage()
				// A null typedMessage throws here, and runCatching drops the whole send before the
				// input or the attachments are touched.
				val fieldTypedMessage = _chat.typedMessage!!.trim()

				// Cleared before any waiting, so the input empties at once even when sending has
				// to wait for a connection.
				newChatTypedMessage("")

				// Takes and clears the pool under the lock. Entries that are still uploading or in
				// error are removed here too but are not sent, and an upload that finishes later
				// finds no entry to update.
				val attachmentsPoolForSend = environmentBlock.withLock {
					val result = attachmentsPool.toList()
					attachmentsPool.clear()
					result
				}
				notifyAttachments()

				val socketPayloadList = ArrayList<LCSocketPayload>()

				attachmentsPoolForSend.forEach { attachment ->
					val state = attachment.state
					// Only Uploaded entries carry a URL that can be sent.
					if (state is State.Uploaded) {
						// The same localId goes into the pool entry and into the payload built
						// below.
						val localId = randomUUID()
						val localDate = LCMessageDate.createFromNow(onlyDateFormat)

						addOrReplaceMessageInPool(
								localId = localId,
								serverId = "",
								threadId = _chat.thread.id,
								localDate = localDate,
								serverDate = localDate,
								user = customer,
								type = LCMessageType.Document(
										url = state.url,
										name = attachment.name,
										width = attachment.width,
										height = attachment.height,
										mimeType = attachment.mimeType,
										fileType = attachment.type
								),
								state = if (fieldCanSendMessage) DELIVERING else WAITING_FOR_DELIVERING,
								isWelcomeMessage = false
						)

						socketPayloadList += LCFileMessagePayload(
								chatActions = this@LivechatRepositoryImpl,
								localId = localId,
								url = state.url
						)
					}
				}

				// Input that is empty after trimming sends no text message; the attachments are
				// still sent.
				if (fieldTypedMessage.isNotBlank()) {
					val localId = randomUUID()
					val localDate = LCMessageDate.createFromNow(onlyDateFormat)

					addOrReplaceMessageInPool(
							localId = localId,
							serverId = "",
							threadId = _chat.thread.id,
							localDate = localDate,
							serverDate = localDate,
							user = customer,
							type = LCMessageType.Message(fieldTypedMessage),
							state = if (fieldCanSendMessage) DELIVERING else WAITING_FOR_DELIVERING,
							isWelcomeMessage = false
					)

					socketPayloadList += LCTextMessagePayload(
							chatActions = this@LivechatRepositoryImpl,
							localId = localId,
							message = fieldTypedMessage
					)
				}

				validateMessagesPool()
				notifyMessages()

				// When sending is not possible yet, the new messages stay in the pool as
				// WAITING_FOR_DELIVERING and no frame is sent.
				if (fieldCanSendMessage.not()) return@launch

				delay(150)

				// Frames go out in the order they were built: attachments first, then the text.
				socketPayloadList.forEach { socketPayload ->
					socket.sendMessage(socketPayload.formMessage())
				}
			}
		}
	}

	/**
	 * Reads the snapshot rather than the pool, so only waiting messages that a notify has already
	 * published are sent; their state is not changed here.
	 */
	private fun sendWaitingMessages() {
		launch {
			runCatching {
				messagesPoolReadOnly
						.filter { it.state == WAITING_FOR_DELIVERING }
						.forEach { message ->
							message.asPayload(this@LivechatRepositoryImpl)?.let {socketPayload ->
								socket.sendMessage(socketPayload.formMessage())
							}
						}
			}
		}
	}

	/**
	 * Attachments are matched by name. An existing entry in Error is retried in place, any other
	 * existing entry with that name ends the call, and a new name is appended as Uploading.
	 */
	override fun uploadAttachment(attachment: LCAttachment) {
		launch {
			val task = runCatching {
				environmentBlock.withLock {
					var attachmentIsUsing = false

					attachmentsPool.forEachIndexed { position, attach ->
						if (attach.name == attachment.name) {
							if (attach.state is LCAttachment.State.Error) {
								attachmentsPool[position] = attachment.copy(state = LCAttachment.State.Uploading)
								attachmentIsUsing = true
							} else {
								// A duplicate name that is uploading or already uploaded stops the
								// call; withLock releases the mutex on this non-local return.
								return@launch
							}
						}
					}

					if (attachmentIsUsing.not()) {
						attachmentsPool += attachment.copy(state = LCAttachment.State.Uploading)
					}
				}
				notifyAttachments()

				// The upload runs outside the lock, so other pool operations are not held up; a
				// failure here or above falls through to the Error branch below.
				val url = livechatApiProvider.provideLivechatApi().uploadFile(
						livechatLicense = getLivechatLicense(),
						mimeType = attachment.mimeType,
						file = attachment.file
				)
				url
			}
			// Marks every entry with that name as Uploaded. If sendMessage or removeAttachment
			// removed it in the meantime, nothing changes but a notify is still posted.
			task.onSuccess { url ->
				environmentBlock.withLock {
					attachmentsPool.forEachIndexed { index, attach ->
						if (attach.name == attachment.name) {
							attachmentsPool[index] = attach.copy(state = LCAttachment.State.Uploaded(url))
						}
					}
				}
				notifyAttachments()
				return@launch
			}
			// Reached only on failure, because the success branch returns from launch.
			environmentBlock.withLock {
				attachmentsPool.forEachIndexed { index, attach ->
					if (attach.name == attachment.name) {
						attachmentsPool[index] = attach.copy(state = LCAttachment.State.Error)
					}
				}
			}
			notifyAttachments()
		}
	}

	/**
	 * Removes only the first entry with a matching name, and posts only if such an entry was
	 * found.
	 */
	override fun removeAttachment(attachment: LCAttachment) {
		launch {
			var needNotify = false
			environmentBlock.withLock {
				attachmentsPool.firstOrNull { it.name == attachment.name }?.let {
					attachmentsPool -= it
					needNotify = true
				}
			}
			if (needNotify) {
				notifyAttachments()
			}
		}
	}

	/**
	 * For the Score message with the same localId, this makes the comment visible and stores the
	 * text. For example, hidden with "a" and called with "b" gives visible with "b", while an
	 * entry that is already visible with "b" stays as it is.
	 */
	override fun scoreVisibleComment(message: LCMessage, comment: String) {
		launch {
			runCatching {
				var needNotify = false
				environmentBlock.withLock {
					messagesPool.forEachIndexed { index, msg ->
						val score = msg.type

						if (msg.localId == message.localId && score is LCMessageType.Score) {
							val commentIsNotVisible = score.commentVisible.not()
							val commentChanged = score.comment != comment

							val newMessage = when {
								commentIsNotVisible && commentChanged -> {
									msg.copy(type = score.copy(comment = comment, commentVisible = true))
								}
								commentIsNotVisible.not() && commentChanged -> {
									msg.copy(type = score.copy(comment = comment))
								}
								commentIsNotVisible && commentChanged.not() -> {
									msg.copy(type = score.copy(commentVisible = true))
								}
								else -> {
									// Already visible with the same comment: there is nothing to
									// change and nothing is posted.
									null
								}
							}
							if (newMessage != null) {
								messagesPool[index] = newMessage
								needNotify = true
							}
						}
					}
				}
				if (needNotify) {
					notifyMessages()
				}
			}
		}
	}

	/**
	 * Stores a changed comment on the matching Score message and leaves its visibility and type
	 * untouched.
	 */
	override fun scoreNewComment(message: LCMessage, comment: String) {
		launch {
			runCatching {
				var needNotify = false
				environmentBlock.withLock {
					messagesPool.forEachIndexed { index, msg ->
						val score = msg.type
						if (msg.localId == message.localId && score is LCMessageType.Score) {
							val commentChanged = score.comment != comment

							when {
								commentChanged -> {
									messagesPool[index] = msg.copy(type = score.copy(comment = comment))
									needNotify = true
								}
								else -> {
									// An unchanged comment skips only this element; forEachIndexed
									// goes on with the rest.
									return@forEachIndexed
								}
							}
						}
					}
				}
				if (needNotify) {
					notifyMessages()
				}
			}
		}
	}

	/**
	 * Updates the rating type and the comment on the matching Score message. For example, LIKED
	 * changed to DISLIKED with the same comment copies only the type; when both values already
	 * match, nothing is posted.
	 */
	override fun scoreNewType(message: LCMessage, type: LCMessageType.Score.Type, comment: String) {
		launch {
			runCatching {
				var needNotify = false
				environmentBlock.withLock {
					messagesPool.forEachIndexed { index, msg ->
						val score = msg.type
						if (msg.localId == message.localId && score is LCMessageType.Score) {
							val typeChanged = score.type != type
							val commentChanged = score.comment != comment

							val newMessage = when {
								typeChanged && commentChanged -> {
									msg.copy(type = score.copy(comment = comment, type = type))
								}
								typeChanged && commentChanged.not() -> {
									msg.copy(type = score.copy(type = type))
								}
								typeChanged.not() && commentChanged -> {
									msg.copy(type = score.copy(comment = comment))
								}
								else -> { null }
							}

							if (newMessage != null) {
								messagesPool[index] = newMessage
								needNotify = true
							}
						}
					}
				}
				if (needNotify) {
					notifyMessages()
				}
			}
		}
	}

	/**
	 * Sends the rating to the API and then replaces the pool entry with a finished message.
	 * NOT_SELECTED skips the API call but still replaces the entry.
	 */
	override fun scoreSend(message: LCMessage, comment: String) {
		launch {
			runCatching {
				val score = message.type

				if (score !is LCMessageType.Score) return@launch

				// Server codes: LIKED is 1, DISLIKED is 0, and NOT_SELECTED sends nothing.
				val scoreCode = when (score.type) {
					LCMessageType.Score.Type.NOT_SELECTED -> null
					LCMessageType.Score.Type.LIKED -> 1
					LCMessageType.Score.Type.DISLIKED -> 0
				}

				if (scoreCode != null) {
					// A failing call throws, and runCatching ends the coroutine before the pool is
					// touched, so the score message stays as it was.
					livechatApiProvider.provideLivechatApi().updateScore(
							livechatLicense = getLivechatLicense(),
							chatId = score.chatId,
							threadId = score.threadId,
							score = scoreCode,
							comment = comment
					)
				}

				var needNotify = false
				environmentBlock.withLock {
					messagesPool.forEachIndexed { index, msg ->
						if (msg.localId == message.localId) {
							// Built from the message argument and its score, not from the current
							// pool entry.
							messagesPool[index] = LCMessage.createScoreDoneMessage(message, score)
							needNotify = true
						}
					}
				}
				if (needNotify) { notifyMessages() }
			}
		}
	}

	/**
	 * This setter and the ones below compare before writing and post only on a change; _chat is
	 * replaced as a whole with copy, so an environment that was already posted keeps the chat it
	 * was built with.
	 */
	override fun newChatTypedMessage(typedMessage: String) {
		if (_chat.typedMessage == typedMessage) return
		_chat = _chat.copy(typedMessage = typedMessage)
		notifyEnvironment()
	}

	override fun newChatId(id: String) {
		if (_chat.id == id) return
		_chat = _chat.copy(id = id)
		notifyEnvironment()
	}

	/**
	 * Unlike its neighbours it has no override; here it is called from onNewState and
	 * tryReconnecting.
	 */
	fun newChatState(state: LCChat.State) {
		if (_chat.state == state) return
		_chat = _chat.copy(state = state)
		notifyEnvironment()
	}

	override fun newChatThread(thread: LCChat.Thread) {
		if (_chat.thread == thread) return
		_chat = _chat.copy(thread = thread)
		notifyEnvironment()
	}

	/**
	 * Besides storing the value, ACTIVATED sends the waiting messages, and DEACTIVATED may add a
	 * rating prompt and close the socket when the chat is not in use.
	 */
	override fun newChatActivation(activation: Activation) {
		if (_chat.activation == activation) return
		_chat = _chat.copy(activation = activation)
		notifyEnvironment()

		when (activation) {
			Activation.ACTIVATED -> sendWaitingMessages()

			Activation.DEACTIVATED -> {

				launch {
					// A rating prompt is added only if the customer has a message in the current
					// thread.
					val needCreateScoreMessage = environmentBlock.withLock { messagesPool
							.filter { it.threadId == _chat.thread.id }
							.any { it.userType() == LCUser.Type.CUSTOMER } }

					if (needCreateScoreMessage) {
						runCatching {
							val scoreMessage = LCMessage.createScoreMessage(
									chatId = _chat.id,
									threadId = _chat.thread.id,
									onlyDateFormat = onlyDateFormat
							)

							addOrReplaceMessageInPool(scoreMessage)

							validateMessagesPool()

							notifyMessages()
						}
					}
				}

				// Runs at once, not after the launched block. It pairs with newUsingState, which
				// disconnects on NOT_USING only when the chat is already DEACTIVATED.
				if (livechatUsingStateStorage.usingState == NOT_USING) {
					socket.disconnect()
				}
			}

			else -> Unit
		}
	}

	override val chat: LCChat get() = _chat

	override val usingState: LCUsingState get() = livechatUsingStateStorage.usingState

	/**
	 * Called when the chat can't be authorized: drops all chat data, as a login change does.
	 */
	override fun forceCloseChat() = clearAll()

	override fun getUserById(id: String): LCUser? = usersPool[id]

	/**
	 * This lookup and the one below search the last published snapshot, so a message that was
	 * added but not yet notified is not found.
	 */
	override fun getMessageByServerId(serverId: String): LCMessage? {
		return messagesPoolReadOnly.firstOrNull { it.serverId == serverId }
	}

	override fun getMessageByLocalId(localId: String): LCMessage? {
		return messagesPoolReadOnly.firstOrNull { it.localId == localId }
	}

	/**
	 * A later user with the same id replaces the earlier one.
	 */
	override fun addUser(user: LCUser) { usersPool[user.id] = user }

	override fun addUsers(users: Map<String, LCUser>) { usersPool.putAll(users) }

	override fun newTyping(typing: LCTyping) {
		if (this.typing == typing) return
		this.typing = typing
		notifyEnvironment()
	}
	//endregion

	//region developer
	private fun canSendMessage(): Boolean	{ return when (_chat.state) {
		// Returns true only when the state is ONLINE and activation is ACTIVATED. OFFLINE starts a
		// connect and DEACTIVATED sends an activate request for the current chat id; both still
		// return false, so the caller stores the message as waiting.
		LCChat.State.INITIAL -> false
		LCChat.State.OFFLINE -> {
			socket.connect()
			false
		}
		LCChat.State.CONNECTING -> false
		LCChat.State.RECONNECTING -> false
		LCChat.State.ONLINE -> when (_chat.activation) {
			Activation.INITIAL -> false
			Activation.ACTIVATING -> false
			Activation.DEACTIVATING -> false
			Activation.ACTIVATED -> true
			// Once activation later becomes ACTIVATED, newChatActivation sends the waiting
			// messages.
			Activation.DEACTIVATED -> {
				socket.sendMessage(LCActivateChatPayload(
						chatId = _chat.id,
						chatActions = this
				).formMessage())
				false
			}
		}
	} }

	private fun handleConnectedEvent() {
		launch {
			runCatching {
				// Without a stored bearer token, no authorize frame is sent and no ping starts,
				// although the socket stays open.
				val fieldBearerToken = livechatTokenGetter.livechatBearerToken ?: return@launch

				// The group id is worked out from the current user and the app language on each
				// connect.
				socket.sendMessage(LCAuthorizeClientPayload(
						groupId = LiveChatUtils.getChatGroup(olimpAppEnvironment.user(), olimpAppEnvironment.getLanguage()),
						token = fieldBearerToken
				).formMessage())

				// Pinging starts only after the authorize frame has been handed to the socket.
				startPingJob()
			}
		}
	}

	/**
	 * Loops until stopPingJob cancels it, and the first ping goes out 14 seconds after the start.
	 * The cancellation is thrown from delay and caught by runCatching, which ends the loop.
	 */
	private fun startPingJob() {
		pingJob = launch {
			runCatching {
				while (true) {
					delay(LIVECHAT_PING_DELAY)
					socket.sendMessage(LCPingPayload().formMessage())
				}
			}
		}
	}

	private fun stopPingJob() {
		pingJob?.cancel()
		pingJob = null
	}

	/**
	 * While the chat is in use, it connects again after 8 seconds; if that attempt ends in another
	 * DisconnectedByError, onNewState schedules the next try. When the chat is not in use it gives
	 * up and shows OFFLINE.
	 */
	private fun tryReconnecting() {
		launch {
			runCatching {
				when (livechatUsingStateStorage.usingState) {
					USING -> {
						delay(8_000)
						socket.connect()
					}
					NOT_USING -> {
						newChatState(LCChat.State.OFFLINE)
						stopPingJob()
					}
				}
			}
		}
	}

	/**
	 * The order matters, because onMessage stops at the first handler that claims a frame. The
	 * list is declared after socket and the date formatters, so those are already set when it is
	 * built, and the thread limit is read only once, here.
	 */
	private val socketMessageHandlers: List<LCSocketMessageHandler> = listOf(
			LCLoginHandler(socket, this,
					KoinHelper.navCmdPipeline,
					KoinHelper.userRepository,
					KoinHelper.supportRepository,
					KoinHelper.languageSettings,
					KoinHelper.techInfoRepository,
					KoinHelper.errorMessageMapper,
					KoinHelper.authTokenStorage
			),
			LCStartChatHandler(socket, this),
			LCActivateChatHandler(socket, this),
			LCGetChatHandler(socket, this, remoteSettingsGetter.infoSettings.livechatThreadsLimit),
			LCListThreadsHandler(socket, this, onlyDateFormat, serverDateFormat),
			LCIncomingTypeIndicator(socket, this),
			LCIncomingEventHandler(socket, this, onlyDateFormat, serverDateFormat),
			LCMarkedAsSeenHandler(socket, this),
			LCSendEventHandler(socket, this),
			LCDeactivatedChatHandler(socket, this),
			LCQueuePositionUpdated(socket, this, onlyDateFormat)
	)
	//endregion

	//region flow
	override val customer: LCUser? get() {
		// Returns the first CUSTOMER in the pool, or null before one has been added. A
		// ConcurrentHashMap has no defined order, so with several customers any of them may be
		// returned.
		return usersPool.values.firstOrNull { it.type == LCUser.Type.CUSTOMER }
	}

	/**
	 * Copies the pool under the lock, so the posted list cannot change afterwards; because of the
	 * launch, the post happens after the caller has moved on.
	 */
	override fun notifyMessages() {
		launch {
			environmentBlock.withLock {
				messagesPoolReadOnly = ArrayList(messagesPool)
				_environmentLiveData.postValue(LCEnvironment(
						chat = _chat,
						messages = messagesPoolReadOnly,
						attachments = attachmentsPoolReadOnly,
						typing = typing
				))
			}
		}
	}

	/**
	 * Posts without the lock and without a new copy, reusing the last snapshots; it is used for
	 * changes to the chat and typing, which do not touch the pools.
	 */
	private fun notifyEnvironment() {
		_environmentLiveData.postValue(LCEnvironment(
				chat = _chat,
				messages = messagesPoolReadOnly,
				attachments = attachmentsPoolReadOnly,
				typing = typing
		))
	}

	/**
	 * The attachment counterpart of notifyMessages.
	 */
	private fun notifyAttachments() {
		launch {
			environmentBlock.withLock {
				attachmentsPoolReadOnly = ArrayList(attachmentsPool)
				_environmentLiveData.postValue(LCEnvironment(
						chat = _chat,
						messages = messagesPoolReadOnly,
						attachments = attachmentsPoolReadOnly,
						typing = typing
				))
			}
		}
	}

	/**
	 * Moves every DELIVERED_NOT_READ message to DELIVERED_READ and returns whether any changed. It
	 * posts nothing itself, so a true result needs a notifyMessages from the caller to be seen.
	 */
	override suspend fun markMessagesAsSeen(): Boolean = environmentBlock.withLock {
		var needNotify = false
		messagesPool.forEachIndexed { index, message ->
			if (message.state == LCMessageState.DELIVERED_NOT_READ) {
				needNotify = true
				messagesPool[index] = message.copy(state = LCMessageState.DELIVERED_READ)
			}
		}
		return@withLock needNotify
	}

	/**
	 * Accepts ERROR, DELIVERING or WAITING_FOR_DELIVERING and sets DELIVERED_NOT_READ. A message
	 * that is already delivered or read is left alone, so a duplicate confirmation returns false.
	 */
	override suspend fun markMessageAsDelivered(localId: String): Boolean {
		var needNotify = false
		environmentBlock.withLock {
			messagesPool.forEachIndexed { index, message ->
				when {
					(message.localId == localId).not() -> return@forEachIndexed
					oneOf(message.state, arrayOf(LCMessageState.ERROR, LCMessageState.DELIVERING, LCMessageState.WAITING_FOR_DELIVERING)).not() -> return@forEachIndexed
				}
				needNotify = true
				messagesPool[index] = message.copy(state = LCMessageState.DELIVERED_NOT_READ)
			}
		}
		return needNotify
	}

	/**
	 * Only in-flight states become ERROR; an error that arrives late never turns a delivered
	 * message back.
	 */
	override suspend fun markMessageAsError(localId: String): Boolean {
		var needNotify = false
		environmentBlock.withLock {
			messagesPool.forEachIndexed { index, message ->
				when {
					(message.localId == localId).not() -> return@forEachIndexed
					oneOf(message.state, arrayOf(LCMessageState.DELIVERING, LCMessageState.WAITING_FOR_DELIVERING)).not() -> return@forEachIndexed
				}
				needNotify = true
				messagesPool[index] = message.copy(state = LCMessageState.ERROR)
			}
		}
		return needNotify
	}

	/**
	 * Matches on localId. An existing entry keeps its threadId, localDate, flags and
	 * isWelcomeMessage and moves to the end of the list until validateMessagesPool sorts it again.
	 * A new entry starts with all three layout flags false. Nothing is posted.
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
			isWelcomeMessage: Boolean) {
		environmentBlock.withLock {
			messagesPool.find { it.localId == localId }?.let {
				val replaceMsg = it.copy(serverId = serverId, serverDate = serverDate, user = user, type = type, state = state)
				messagesPool -= it
				messagesPool += replaceMsg
			} ?: run {
				val newMsg = LCMessage(
						localId = localId,
						serverId = serverId,
						threadId = threadId,
						localDate = localDate,
						serverDate = serverDate,
						user = user,
						type = type,
						state = state,
						isItLastInGroup = false,
						isItFirstInGroup = false,
						needShowAvatar = false,
						isWelcomeMessage = isWelcomeMessage
				)
				messagesPool += newMsg
				// Only new entries can raise the unread event; replacing an existing message never
				// does.
				sendUnreadEventIfMessageFromAgent(newMsg)
			}
		}
	}

	/**
	 * Matches like the overload above, but a new entry keeps the given needShowAvatar instead of
	 * false.
	 */
	override suspend fun addOrReplaceMessageInPool(message: LCMessage) {
		environmentBlock.withLock {
			messagesPool.find { it.localId == message.localId }?.let {
				val replaceMsg = it.copy(
						serverId = message.serverId,
						serverDate = message.serverDate,
						user = message.user,
						type = message.type,
						state = message.state
				)

				messagesPool -= it
				messagesPool += replaceMsg

			} ?: run {
				val newMessage = LCMessage(
						localId = message.localId,
						serverId = message.serverId,
						threadId = message.threadId,
						localDate = message.localDate,
						serverDate = message.serverDate,
						user = message.user,
						type = message.type,
						state = message.state,
						isItLastInGroup = false,
						isItFirstInGroup = false,
						needShowAvatar = message.needShowAvatar,
						isWelcomeMessage = message.isWelcomeMessage
				)
				messagesPool += newMessage
				sendUnreadEventIfMessageFromAgent(newMessage)
			}
		}
	}

	override suspend fun removeMessageInPool(message: LCMessage) {
		removeMessageInPool(message.localId)
	}

	/**
	 * Removes only the first entry with that localId; an unknown id changes nothing, and nothing
	 * is posted.
	 */
	override suspend fun removeMessageInPool(localId: String) {
		environmentBlock.withLock {
			messagesPool.find { it.localId == localId }?.let {
				messagesPool -= it
			}
		}
	}

	/**
	 * Sorts by local date and time, then works out isItFirstInGroup and isItLastInGroup for each
	 * message from its neighbours; it posts nothing itself.
	 */
	override suspend fun validateMessagesPool() {
		environmentBlock.withLock {
			if (messagesPool.size > 1) {
				// sortBy is stable, so messages with the same time keep their insertion order.
				messagesPool.sortBy { it.localDate.dateAndTime }
			}
			messagesPool.forEachIndexed { position, message ->
				val previousMessage = messagesPool.getOrNull(position - 1)
				val nextMessage = messagesPool.getOrNull(position + 1)

				//region create Is it first in group
				val isItFirstInGroup = when {
					//Local date
					previousMessage != null && previousMessage.localDate.onlyDate == message.localDate.onlyDate -> when {
						//User type
						previousMessage.userType() == message.userType() -> when {
							// Customer messages in a row on the same day form one group; agent
							// messages split when the agent user changes. Other user types never
							// group, so each such message is both first and last.
							message.userType() == LCUser.Type.CUSTOMER -> false
							message.userType() == LCUser.Type.AGENT -> previousMessage.user != message.user
							else -> true
						}
						else -> true
					}
					else -> true
				}
				//endregion


				//region create Is it last in group
				val isItLastInGroup = when {
					//Local date
					nextMessage != null && nextMessage.localDate.onlyDate == message.localDate.onlyDate -> when {
						//User type
						nextMessage.userType() == message.userType() -> when {
							// For customer, customer, agent A, agent B on one day, the first flags
							// come out true, false, true, true and the last flags false, true,
							// true, true.
							message.userType() == LCUser.Type.CUSTOMER -> false
							message.userType() == LCUser.Type.AGENT -> nextMessage.user != message.user
							else -> true
						}
						else -> true
					}
					else -> true
				}
				//endregion

				if (message.isItFirstInGroup != isItFirstInGroup || message.isItLastInGroup != isItLastInGroup) {
					// Only messages whose flags changed are copied back into the pool, one index
					// at a time.
					messagesPool[position] = message.copy(
							isItFirstInGroup = isItFirstInGroup,
							isItLastInGroup = isItLastInGroup
					)
				}
			}
		}
	}

	private fun sendUnreadEventIfMessageFromAgent(message: LCMessage) {
		// The unread flag is raised only for agent messages added while the chat is not in use;
		// the customer's own messages never raise it.
		if (livechatUsingStateStorage.usingState == NOT_USING && message.userType() == LCUser.Type.AGENT) {
			_hasUnreadMessagesEvent.postValue(true)
		}
	}
	//endregion

	//region other
	private fun getLivechatLicense(): String = remoteSettingsGetter.infoSettings.livechatLicense

	/**
	 * Closes the connection and the ping but keeps messages, chat and canConnectFlag, so the
	 * socket next reopens through canSendMessage seeing OFFLINE, or through tryReconnecting.
	 */
	private fun clearSimple() {
		socket.disconnect()
		stopPingJob()
	}

	/**
	 * Resets the chat and typing to their defaults, empties both pools and snapshots under the
	 * lock, posts the empty state, and sets canConnectFlag again so that the next USING connects.
	 */
	private fun clearAll() {
		launch {
			runCatching {
				_hasUnreadMessagesEvent.postValue(false)
				canConnectFlag = true
				socket.disconnect()
				stopPingJob()
				// _chat and typing are reset outside the lock; the three notify calls after the
				// lock post these defaults.
				_chat = LCChat.defaultChat
				typing = LCTyping.notTyping
				environmentBlock.withLock {
					attachmentsPool.clear()
					attachmentsPoolReadOnly = emptyList()
					messagesPool.clear()
					messagesPoolReadOnly = emptyList()
				}
				notifyAttachments()
				notifyEnvironment()
				notifyMessages()
			}
		}
	}

	/**
	 * Acts only when the logged-in state flips; a value that matches the current isLogged changes
	 * nothing.
	 */
	private val userStateObserver = object : NonNullObserver<UserState>() {
		override fun onChangedNonNull(value: UserState) {
			val oldIsLogged = isLogged
			isLogged = when(value) {
				is UserState.Logged -> true
				is UserState.NotLogged -> false
			}
			if (oldIsLogged != isLogged) {
				// The token belongs to the previous session and is cleared before the reset, so
				// handleConnectedEvent finds no token until a new one is stored.
				livechatTokenSetter.setLivechatBearerToken(null)
				clearAll()
			}
		}
	}

	init {
		// observeForever must be called on the main thread, so the constructor has to run there;
		// this class never removes the observer.
		olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
	}
	//endregion
}
