package com.welteza.app.ui.authorization.flows.message_sign_in

import app.actions.EnabledChecker
import app.common.util.removePlusPrefix
import app.contracts.LoginStorage
import app.contracts.PushTokenStore
import app.contracts.ToggleFlowStore
import app.domain.auth.AuthRepository
import app.error.ErrorMessageMapper
import app.error2.HttpStatusErrorMapper
import app.logging.LogHub
import app.repository.impl.AuthRepositoryImpl
import app.storage.NotificationStatusStorage
import app.storage.PushTokenStorage
import app.signin.ChildConfigFactory
import app.signin.MessageSignInFlowController
import app.signin.MessageSignInFlowEvent
import app.signin.MessageSignInFlowState
import app.ui.base2.BaseComponent
import app.ui.base2.ErrorEvent
import topbar.RealTopBarComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.welteza.app.model.Captcha
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.PushCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.Timer
import com.welteza.app.model.exception.AwaitCaptchaException
import com.welteza.app.model.exception.CaptchaException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import com.welteza.app.kz.R

class RealMessageSignInFlowComponent(
    componentContext: ComponentContext,
    phone: String,
    internal val autoSendEnabled: Boolean,
    pushTokenStorage: PushTokenStorage,
    authRepository: AuthRepositoryImpl,
    internal val captchaProvider: EnabledChecker?,
    errorMessageHandler: HttpStatusErrorMapper,
    notificationsStorage: NotificationStatusStorage,
    private val onBack: () -> Unit,
) : BaseComponent(componentContext),
    MessageSignInFlowController {
    private val pushTokenStorage: PushTokenStore = pushTokenStorage

    internal val authRepository: AuthRepository = authRepository

    internal val errorMessageHandler: ErrorMessageMapper = errorMessageHandler

    private val notificationsStorage: ToggleFlowStore = notificationsStorage

    var phoneChild: ScreenContent.AuthorizationContent? = null

    var verificationChild: ScreenContent.EnterCodeContent? = null

    private val loginStorage: LoginStorage = KoinHelper.loginStorage

    override fun reset() {
        // With only the phone screen on the stack the pop fails, so the whole flow is left through
        // onBack.
        stack.pop { isSuccess ->
            if (!isSuccess) {
                onBack()
            } else {
                verificationChild = null
            }
        }
    }

    private val mutableState: MutableStateFlow<MessageSignInFlowState> = MutableStateFlow(
        MessageSignInFlowState(
            sendCodeResponse = null,
            sendTimeout = "",
            sendCodeFirstTime = true,
            uiPhoneNumber = "",
            isPhoneEditable = true,
            targetPhone = phone,
            captcha = null
        )
    )

    override val state: StateFlow<MessageSignInFlowState> = mutableState

    /**
     * No replay or buffer: emit suspends until current collectors take the event, and an event
     * emitted with no collector is lost.
     */
    private val eventChannel = MutableSharedFlow<MessageSignInFlowEvent>()
    override val sharedFlow: SharedFlow<MessageSignInFlowEvent> = eventChannel

    internal val stack = StackNavigation<ChildConfig>()

    override val captchaState = childStack(
        source = stack,
        serializer = ChildConfig.serializer(),
        initialConfiguration = ChildConfig.PhoneChild,
        childFactory = ChildConfigFactory(this),
    )

    override val topBar = RealTopBarComponent(
        componentContext = childContext("message_sign_in_top_bar"),
        screenName = R.string.authorization,
        performNavigation = DismissStackAction(this)
    )

    override fun selectTab(index: Int, enabled: Boolean) {
        topBar.updateScreenState(index, enabled)
    }

    @Serializable
    sealed interface ChildConfig {
        @Serializable
        data object PhoneChild : ChildConfig

        @Serializable
        data class Verification(val uiPhoneNumber: String) : ChildConfig
    }

    private val timer = Timer(scope = scope)

    override fun handleNoCaptchaServices() {
        scope.launch {
            delay(300L)
            mutableState.update { it.copy(captcha = null) }
            phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)
            emitError(ErrorEvent.CommonError(messageRes = R.string.err_no_any_captcha_services))
        }
    }

    override fun handleCaptchaFailure(captchaException: CaptchaException) {
        scope.launch {
            mutableState.update { it.copy(captcha = null) }
            phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)
            emitError(ErrorEvent.HandledError(errorMessageHandler.map(captchaException)))
        }
    }

    override fun sendCodeWithCaptcha(source: SendCodeSource, captcha: Captcha) {
        // The captcha is kept in state for the following sendCode call and is cleared again once a
        // code is sent.
        mutableState.update { it.copy(captcha = captcha) }
        phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)
        when (source) {
            is SendCodeSource.Continue -> sendCodeRequest()
            is SendCodeSource.Repeat -> repeatCodeRequest(source.messageId)
        }
    }

    /**
     * The push-code path is used only for the first send to the phone of the last saved login, and
     * only with a push token and notifications on. Otherwise this returns null and the code goes
     * by sendCode.
     */
    private fun buildPushCodeRequest(): PushCodeRequest? {
        return loginStorage.getLastLogin()?.let { lastLogin ->
            return@let if (
                state.value.sendCodeFirstTime
                && lastLogin.phone == state.value.targetPhone
                && pushTokenStorage.getPushToken() != null
                && notificationsStorage.isEnabled()
            ) PushCodeRequest(lastLogin.phone, lastLogin.login) else null
        }
    }

    /**
     * Returns true when the error only means a captcha is needed. The event carries the original
     * source, so the retry through sendCodeWithCaptcha repeats the same kind of send.
     */
    private suspend fun handleSendCodeError(throwable: Throwable): Boolean {
        if (throwable is AwaitCaptchaException) {
            phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)
            eventChannel.emit(MessageSignInFlowEvent.OnCaptchaRequest(throwable.sendCodeSource))
            return true
        } else {
            return false
        }
    }

    private suspend fun handleSendCodeResponse(sendCodeResponse: SendCodeResponse) {
        mutableState.update {
            // After the first send the phone is locked and the push-code path is no longer chosen.
            it.copy(
                sendCodeResponse = sendCodeResponse,
                sendCodeFirstTime = false,
                isPhoneEditable = false,
                captcha = null
            )
        }
        timer.stopCountDown()
        // Each successful send restarts a 180 000 ms countdown. sendTimeout shows the time left
        // and goes back to "" when it ends.
        timer.startCountDown(
            { timeLeft -> mutableState.update { it.copy(sendTimeout = timeLeft.toString()) } },
            180_000L,
            { mutableState.update { it.copy(sendTimeout = "") } },
        )

        // Verification is pushed only once. A repeat send reaches this with the child already
        // shown, so the stack is left as is, and reset() clears the reference so the next send
        // pushes it again.
        if (verificationChild == null) {
            // The stack push is made on the main dispatcher even when this runs elsewhere.
            withContext(Dispatchers.Main) {
                stack.push(ChildConfig.Verification(state.value.uiPhoneNumber))
            }
        }
    }

    internal fun notifyCodeSent(
        phone: String,
        sendCodeResponse: SendCodeResponse,
    ) {
        scope.launch {
            eventChannel.emit(MessageSignInFlowEvent.OpenRegistrationFlow(phone, sendCodeResponse))
        }
    }

    private fun repeatCodeRequest(messageId: String) {
        // A repeat is dropped while either screen is loading, so two send requests never run at
        // once from here.
        if (phoneChild?.authorizationComponent?.state?.value?.isLoading == true ||
            verificationChild?.enterCodeComponent?.state?.value?.isResendLoading == true
        ) return
        scope.launch {
            val result = runCatching {
                // With no earlier response there is nothing to resend: the coroutine ends before
                // any loading state is shown and no error is reported.
                val sendCodeResponse = state.value.sendCodeResponse ?: return@launch
                phoneChild?.authorizationComponent?.setPhoneSheetVisible(true)
                verificationChild?.enterCodeComponent?.setLoading(true)
                timer.stopCountDown()
                delay(300L)
                authRepository.sendCode(
                    sendCodeResponse.request.phone,
                    SendCodeSource.Repeat(messageId),
                    state.value.captcha
                )
            }
            result.onSuccess { newSendCodeResponse ->
                phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)
                verificationChild?.enterCodeComponent?.setLoading(false)
                handleSendCodeResponse(newSendCodeResponse)
            }
            val throwable = result.exceptionOrNull() ?: return@launch
            // A cancellation is only reported through its cause
            val error = if (throwable is CancellationException) throwable.cause ?: return@launch else throwable
            LogHub.broadcaster.error(error)
            phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)
            verificationChild?.enterCodeComponent?.setLoading(false)
            if (!handleSendCodeError(error)) {
                emitError(ErrorEvent.HandledError(errorMessageHandler.map(error)))
            }
        }
    }

    internal fun sendCodeRequest() {
        if (phoneChild?.authorizationComponent?.state?.value?.isLoading == true) return

        scope.launch {
            val result = runCatching {
                phoneChild?.authorizationComponent?.setPhoneSheetVisible(true)
                // The sheet stays visible for at least 300 ms before the request starts.
                delay(300L)
                val phone = state.value.targetPhone.removePlusPrefix()
                val pushCodeRequest = buildPushCodeRequest()

                pushCodeRequest?.let {
                    authRepository.sendPushCode(pushCodeRequest)
                } ?: authRepository.sendCode(
                    phone, SendCodeSource.Continue, state.value.captcha
                )
            }
            result.onSuccess { sendCodeResponse ->
                phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)

                mutableState.update {
                    it.copy(
                        targetPhone = "",
                        sendTimeout = ""
                    )
                }

                handleSendCodeResponse(sendCodeResponse)
            }
            val throwable = result.exceptionOrNull() ?: return@launch
            // A cancellation is only reported through its cause
            val error = if (throwable is CancellationException) throwable.cause ?: return@launch else throwable
            LogHub.broadcaster.error(error)
            // For a captcha request the sheet is hidden inside handleSendCodeError, so both paths
            // close it.
            if (!handleSendCodeError(error)) {
                phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)
                emitError(ErrorEvent.HandledError(errorMessageHandler.map(error)))
            }
        }
    }
}
