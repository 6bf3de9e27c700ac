/*
 * Serves user messages and sessions over the UserApi Retrofit interface, on top of BaseApiImpl's
 * request helpers, and implements RemoteStatements through loadStatements. Each method hands
 * makeRequestAuth or makeRequestNotAuth two pieces: a builder that turns a session string into
 * request parameters, often filled with clientToken and retryLimit, and a call that takes those
 * parameters and a token and performs the request. Some methods write both pieces inline as
 * lambdas. The rest pass separate function objects built with this instance, with the method's own
 * arguments added where needed.
 */
package api.impl

import api.UserApi
import api.request.SessionPlatform
import api.request.SessionPlatformRequest2
import api.request.TypeSessionRequest
import app.api2.ApiV1Config
import app.api2.Labeled
import app.api2.RemoteStatements
import app.drive.Message
import app.drive.MessageType
import app.drive.MessagesCount
import api.MessagesCountResult
import app.util2.parseSecondsToMillis
import app.utils.math.requireValue
import app.utils.math.valueOrDefault
import com.work.networkext.exceptions.NotOkStatusException
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class UserApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    val userRetrofitApi: UserApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler), RemoteStatements {
    /** The Retrofit interface under the name the request helpers use. */
    val userApi: UserApi get() = userRetrofitApi


    suspend fun readAllMessages() {
        val messages = makeRequestAuth(
            { session ->
                SessionPlatform(session, clientToken)
            }
        ) { params, token ->
            userRetrofitApi.markAllMessagesRead(params, token).requireValue()
        }
        // The comparison ignores case, so "OK" passes, while "fail" throws NotOkStatusException
        // carrying the returned text.
        if (!messages.equals("ok", ignoreCase = true)) {
            throw NotOkStatusException(messages)
        }
    }

    /**
     * The id goes only to the request builder, and the continuation receives just this instance;
     * any result is discarded.
     */
    suspend fun markMessageRead(id: Long) {
        makeRequestAuth(
            ReadMessageRequest(id, this),
            ReadMessageContinuation(this)
        )
    }

    /**
     * Uses makeRequestNotAuth rather than makeRequestAuth, even though it takes a session id; text
     * and sessionId go to the builder.
     */
    suspend fun sendMessage(text: String, sessionId: String) {
        makeRequestNotAuth(
            ValueBuilderLambda(this, text, sessionId),
            SetDeviceTokenContinuation(this)
        )
    }

    /**
     * Each returned item becomes a Message: a missing id becomes 0, missing text becomes empty,
     * the date goes through parseSecondsToMillis, and the requested type is copied onto every
     * item.
     */
    override suspend fun loadStatements(type: MessageType): MutableList<Message?> {
        return makeRequestAuth(
            createApiRequest = { session ->
                TypeSessionRequest(
                    type = when (type) {
                        // The when is used as an expression over the enum, so adding a MessageType
                        // will not compile until it gets a string here.
                        MessageType.WAITING -> "waiting"
                        MessageType.NOT_READ -> "notread"
                        MessageType.READ -> "readed"
                    },
                    session = session,
                    platform = clientToken,
                    langId = retryLimit
                )
            }
        ) { params, token ->
            valueOrDefault(userRetrofitApi.getMessages(params, token), emptyList())
                .map { input ->
                    Message(
                        id = input.id ?: 0L,
                        text = input.text.orEmpty(),
                        date = parseSecondsToMillis(input.date),
                        type = type
                    )
                }.toMutableList()
        }
    }

    /**
     * The return type is inferred from the continuation's invoke, so changing that class changes
     * this method's signature too.
     */
    suspend fun deleteSession(sessionId: String) =
        makeRequestAuth(
            SessionTokenMapper(this, sessionId),
            CancelTransactionContinuation(this)::invoke
        )

    suspend fun checkSession(deviceToken: String) =
        makeRequestNotAuth(
            DeviceTokenRequestMapper(this, deviceToken),
            SessionByDeviceTokenCoroutine(this)::invoke
        )

    /**
     * Null counts become 0, so read 3, notRead null and waiting 1 give 3, 0 and 1.
     */
    suspend fun getMessagesCount(): MessagesCount {
        return makeRequestAuth(
            { session ->
                SessionPlatformRequest2(session, clientToken, retryLimit)
            }
        ) { params, token ->
            val body = valueOrDefault(userRetrofitApi.getMessagesCount(params, token), MessagesCountResult())
            MessagesCount(
                read = body.read ?: 0,
                notRead = body.notRead ?: 0,
                waiting = body.waiting ?: 0
            )
        }
    }

    /**
     * As with deleteSession, the continuation's result type becomes this method's return type.
     */
    suspend fun archiveMessages(sessionId: String) =
        makeRequestAuth(
            SessionRequestFunction(this, sessionId),
            CancelTransaction2Continuation(this)::invoke
        )

    /**
     * Both ids go to the builder; the continuation only gets this instance, and the result is
     * discarded.
     */
    suspend fun renameSession(sessionId: String, name: String) {
        makeRequestAuth(
            RenameSessionRequest(this, sessionId, name),
            ChangePasswordContinuation(this)
        )
    }

    /**
     * Named arguments map sess to sessionId and mess to message; the result is discarded.
     */
    suspend fun sendReply(
        sess: String,
        massakerId: String,
        mess: String,
        url: String
    ) {
        makeRequestAuth(
            SendReplyRequest(
                sessionId = sess,
                massakerId = massakerId,
                ctx = this,
                message = mess,
                url = url
            ),
            ChangePasswordSuspendLambda(this)
        )
    }

    suspend fun deleteDialog(sessionId: String) {
        makeRequestAuth(
            DeviceTokenMapper(this, sessionId),
            DeleteDeviceTokenSuspendLambda(this)::invoke
        )
    }

    /**
     * messageId goes to the continuation, not the builder, which receives only this instance.
     */
    suspend fun loadNotifications(messageId: Int) =
        makeRequestAuth(
            SessionToBalanceMapper(this),
            GetBalanceSuspend(this, messageId)::invoke
        )

}
