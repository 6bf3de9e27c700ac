/*
 * Handles the socket reply to the "login" action for the live chat. A successful reply sends the
 * customer's technical info, registers the customer as a chat user, and then either starts a new
 * chat or resumes the first one listed. An "authentication" error instead starts a re-login: the
 * live chat token is reloaded on an IO coroutine and an authorize message is sent again. Once the
 * attempt counter reaches its limit, a further authentication error clears the stored token and
 * force-closes the chat, showing an error dialog only while the chat is in use.
 */
package com.welteza.app.model.livechat.handlers

import app.actions.Logger
import app.actions.NavCmdPipeline
import app.common.util.buildErrorDialog
import com.welteza.app.model.createChatGroup
import app.contracts.AuthTokenStorage
import app.contracts.LanguageStorage
import app.domain.auth.SupportRepository
import app.domain.auth.TechInfoRepository
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import actions.ErrorDialogParams
import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.livechat.ChatType
import com.welteza.app.model.livechat.LCUser
import com.welteza.app.model.livechat.LCUsingState
import com.welteza.app.model.livechat.interfaces.LCChatActions
import com.welteza.app.model.livechat.payloads.LCAuthorizeClientPayload
import com.welteza.app.model.livechat.payloads.LCResumeChatPayload
import com.welteza.app.model.livechat.payloads.LCStartChatPayload
import com.welteza.app.model.livechat.payloads.LCUpdateCustomerPayload
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.sockets.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Receives socket replies through the base handler and runs its own coroutines for token
 * reloading; the attempt counter lives as long as this instance.
 */
class LCLoginHandler(
    socket: Socket,
    private val chatActions: LCChatActions,
    private val navCmdPipeline: NavCmdPipeline,
    private val userRepository: UserSession,
    private val supportRepository: SupportRepository,
    private val languageSettings: LanguageStorage,
    private val techInfoRepository: TechInfoRepository,
    private val errorMessageHandler: ErrorMessageMapper,
    private val livechatTokenStorage: AuthTokenStorage
) : LCSocketMessageHandler(socket), CoroutineScope {

    /**
     * Counts re-logins started by this instance and is only ever incremented, so with a limit of 1
     * the first authentication error retries and every later one gives up.
     */
    private var reLoginAttempt: Int = 0
    private val logger: Logger = KoinHelper.logger

    /**
     * SupervisorJob keeps one failed token load from cancelling the scope for later launches, and
     * Dispatchers.IO runs the network load off the caller's thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * Dialogs appear only while the chat is USING; the when is exhaustive, so any new LCUsingState
     * value must be mapped here.
     */
    private val canShowErrorDialog: Boolean
        get() = when (chatActions.usingState) {
            LCUsingState.NOT_USING -> false
            LCUsingState.USING     -> true
        }

    private fun tryReLogin() {
        logger.logWithTag("tryReLogin", tag = "LIVE_CHAT_DEBUG_TAG")
        // Worked case: attempt 0 < 1 goes on to reload the token, while attempt 1 >= 1 ends the
        // session here.
        if (reLoginAttempt >= LC_MAX_RELOGIN_ATTEMPT) {
            if (canShowErrorDialog) {
                logger.logWithTag("canShowErrorDialog", tag = "LIVE_CHAT_DEBUG_TAG")
                // The current screen is finished first, and the dialog command is sent 300 ms
                // after the finish command.
                navCmdPipeline.sendNavCmd(FinishNavCmd)
                navCmdPipeline.sendNavCmdDelayed(
                    ErrorDialogNavCmd(
                        ErrorDialogParams(
                            title = R.string.error.toTextWrapper(),
                            qrCodeContent = "",
                            message = "Exceeded the maximum number of attempts to obtain a lc token".toTextWrapper(),
                            primaryButtonText = EmptyTextWrapper,
                            secondaryButtonText = EmptyTextWrapper,
                            tertiaryButtonText = EmptyTextWrapper,
                            qrLinkButtonText = EmptyTextWrapper,
                            animationAttr = R.attr.lottieWarning
                        )
                    ), SHOWING_ERROR_DIALOG_DELAY_MS
                ) {

                }
            }

            // The token is cleared and the chat is force-closed whether or not a dialog was shown.
            livechatTokenStorage.clearToken()
            chatActions.forceCloseChat()
            logger.logWithTag("close chat", tag = "LIVE_CHAT_DEBUG_TAG")
            return
        }


        // The chat group is built from the current user and language before the counter moves and
        // before the coroutine starts.
        val lcGroupId = userRepository.user.createChatGroup(languageSettings)
        reLoginAttempt += 1
        launch {
            try {
                // forceRefresh asks for a new token, and the result is read back from
                // livechatTokenStorage rather than returned; if the token is still null, nothing
                // is sent and no dialog is shown.
                supportRepository.loadLivechatToken(forceRefresh = true)
                val lcToken = livechatTokenStorage.token
                if (lcToken != null) {
                    socket.send(LCAuthorizeClientPayload(lcGroupId, lcToken).formMessage())
                }
            } catch (th: Throwable) {
                // A CancellationException is reported only through its cause, so one without a
                // cause is dropped silently.
                if (th is CancellationException) {
                    th.cause?.also { cause ->
                        if (canShowErrorDialog) {
                            navCmdPipeline.sendNavCmd(
                                ErrorDialogNavCmd(
                                    buildErrorDialog(
                                        retryButtonTextResId = REQ_CODE_IGNORE,
                                        throwable = cause,
                                        errorMessageHandler = errorMessageHandler
                                    )
                                )
                            )
                        }
                    }
                } else if (canShowErrorDialog) {
                    navCmdPipeline.sendNavCmd(
                        ErrorDialogNavCmd(
                            buildErrorDialog(
                                retryButtonTextResId = REQ_CODE_IGNORE,
                                throwable = th,
                                errorMessageHandler = errorMessageHandler
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns true on both the retry path and the normal path.
     */
    override suspend fun handleSocketMessage(
        payloadObject: JSONObject?,
        payloadArray: JSONArray?,
        requestId: String,
        success: Boolean
    ): Boolean {
        // Only an error of type "authentication" diverts to re-login; any other error object falls
        // through to the normal login path below.
        val error = payloadObject?.optJSONObject("error")
        if (error != null) {
            if (error.optString("type") == "authentication") {
                tryReLogin()
                return true
            }
        }
        // Sent on every reply that is not an authentication error, before the chat is started or
        // resumed.
        socket.send(LCUpdateCustomerPayload(techInfoRepository.getTechInfo(ChatType.NATIVE)).formMessage())
        val chats = payloadObject?.optJSONArray("chats")
        // optString yields "" for a missing chat_id, so a missing or empty chats array (null) and
        // a blank id ("") both lead to starting a new chat.
        val chatId = chats?.optJSONObject(0)?.optString("chat_id")

        // optString returns "" for a missing key, so "0" is used only when the payload object
        // itself is null.
        val customerId = payloadObject?.optString("customer_id") ?: "0"
        val customerName = payloadObject?.optJSONObject("customer")?.optString("name") ?: ""
        chatActions.addUser(
            LCUser(
                id = customerId,
                name = customerName,
                type = LCUser.Type.CUSTOMER
            )
        )

        // If customer already had chat, then reopen chat
        if (chatId.isNullOrEmpty()) {
            socket.send(LCStartChatPayload().formMessage())
        } else {
            // The chat id is stored before the resume payload is built from chatActions.
            chatActions.newChatId(chatId)
            socket.send(LCResumeChatPayload(chatId, chatActions).formMessage())
        }
        return true
    }

    override val actionKey: String = "login"

    companion object {
        private const val LC_MAX_RELOGIN_ATTEMPT = 1
        private const val SHOWING_ERROR_DIALOG_DELAY_MS = 300L
        private const val REQ_CODE_IGNORE = Int.MIN_VALUE
    }
}
