/*
 * Runs a sign-in by phone and one-time code across two screens, a phone screen and a code screen,
 * kept in a Decompose child stack that starts on the phone screen. The first send goes through
 * sendCodeRequest, which tries a push code when allowed and otherwise an ordinary send; resends go
 * through repeatCodeRequest. Both run on the component scope, and on success they store the
 * response, restart a 180-second resend countdown and push the code screen if none exists yet. A
 * captcha-required failure becomes an OnCaptchaRequest event, and sendCodeWithCaptcha stores the
 * token and reruns the matching send. State is shared through mutableState and through the
 * phoneChild and verificationChild references that createChild sets, which the send paths use to
 * drive sheets, loading flags and timer text on the live screens.
 */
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
import app.auth.phonesignin.PhoneLoginComponent
import app.codeinput.VerificationMessageSignInComponentImpl
import app.signin.CodeInputHandler
import app.signin.DismissStackAction
import app.signin.MessageSignInFlowController
import app.signin.MessageSignInFlowController.ScreenContent
import app.signin.PhoneChangeHandler
import app.signin.PhoneInputHandler
import app.signin.ResendHandler
import app.signin.checkCodeRequestCoroutine
import app.signin.openRegistrationFlowCoroutine
import app.signin.MessageSignInFlowEvent
import app.signin.MessageSignInFlowState
import app.ui.base2.BaseComponent
import app.ui.base2.ErrorEvent
import topbar.RealTopBarComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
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
    /**
     * The storages and the mapper arrive as implementation types, and from here on they are used
     * only through these interface types.
     */
    private val pushTokenStorage: PushTokenStore = pushTokenStorage

    internal val authRepository: AuthRepository = authRepository

    internal val errorMessageHandler: ErrorMessageMapper = errorMessageHandler

    private val notificationsStorage: ToggleFlowStore = notificationsStorage

    /**
     * createChild sets this when it builds the phone screen; it stays null before then and is
     * never cleared here. Every send path reaches the phone sheet through it with a safe call, so
     * a null reference just skips the sheet.
     */
    var phoneChild: ScreenContent.AuthorizationContent? = null

    /**
     * Cleared by reset after a successful pop. handleSendCodeResponse pushes a code screen only
     * while this is null, so a resend made from the code screen never stacks a second one.
     */
    var verificationChild: ScreenContent.EnterCodeContent? = null

    /**
     * Kept apart from state because targetPhone is set to "" after the first successful send,
     * while a rebuilt phone screen must still start from the flow's phone.
     */
    private val initialPhone = phone

    private val loginStorage: LoginStorage = KoinHelper.loginStorage

    /**
     * If the stack cannot pop, for example when only the phone screen is left, the whole flow is
     * left through onBack. Otherwise the code screen was removed, so its reference is dropped.
     */
    override fun reset() {
        stack.pop { isSuccess ->
            if (!isSuccess) {
                onBack()
            } else {
                verificationChild = null
            }
        }
    }

    /**
     * sendCodeFirstTime starts true so that the first send may go out as a push code. captcha
     * starts null, so a send made without a captcha passes null to the repository.
     */
    internal val mutableState: MutableStateFlow<MessageSignInFlowState> = MutableStateFlow(
        MessageSignInFlowState(
            sendCodeResponse = null,
            formattedPhoneNumber = "",
            sendCodeFirstTime = true,
            sendCodeTimeout = "",
            canSendCode = true,
            targetPhone = phone,
            captcha = null
        )
    )

    override val state: StateFlow<MessageSignInFlowState> = mutableState

    /**
     * Events are sent with the suspending emit. A MutableSharedFlow built with no replay and no
     * buffer drops an event when nothing is collecting it.
     */
    private val eventChannel = MutableSharedFlow<MessageSignInFlowEvent>()
    override val sharedFlow: MutableSharedFlow<MessageSignInFlowEvent> = eventChannel

    internal val stack = StackNavigation<ChildConfig>()

    /**
     * The stack is saved and restored through the ChildConfig serializer, and createChild runs for
     * each configuration on it. A Verification entry carries the phone that will be shown on its
     * code screen.
     */
    override val captchaState: Value<ChildStack<ChildConfig, ScreenContent>> = childStack(
        source = stack,
        serializer = ChildConfig.serializer(),
        initialConfiguration = ChildConfig.PhoneChild,
        childFactory = ::createChild,
    )

    /**
     * The top bar gets its own child context under a fixed key. DismissStackAction receives this
     * component.
     */
    val topBar = RealTopBarComponent(
        componentContext = childContext("message_sign_in_top_bar"),
        screenName = R.string.authorization,
        performNavigation = DismissStackAction(this)
    )

    override fun topBarComponent(): RealTopBarComponent = topBar

    /**
     * index is the active screen's title; enabled tells whether there is a screen to go back to.
     */
    override fun selectTab(index: Int, initialDeeplink: Boolean) {
        // Only forwards both arguments to the top bar.
        topBar.updateScreenState(index, initialDeeplink)
    }

    /**
     * Back behaves like reset: it pops the code screen, or leaves the flow from the phone screen.
     */
    fun onBackClicked() = reset()

    /**
     * The phone screen starts from the flow's phone; the code screen shows the phone the code went
     * to and the countdown text running at that moment.
     */
    internal fun createChild(config: ChildConfig, componentContext: ComponentContext): ScreenContent =
        when (config) {
            is ChildConfig.PhoneChild -> ScreenContent.AuthorizationContent(
                PhoneLoginComponent(
                    componentContext = componentContext,
                    phone = initialPhone,
                    loginStorage = loginStorage,
                    phoneHelper = KoinHelper.authPhoneHelper,
                    onCredentialsSignIn = PhoneInputHandler(this),
                    onCodeSendRequest = PhoneChangeHandler(this),
                )
            ).also { phoneChild = it }

            is ChildConfig.Verification -> ScreenContent.EnterCodeContent(
                VerificationMessageSignInComponentImpl(
                    componentContext = componentContext,
                    remoteSettingsGetter = KoinHelper.remoteSettingsGetter,
                    phoneNumber = config.phoneNumber,
                    resentSendLockTimeText = state.value.sendCodeTimeout,
                    onRepeatCode = ResendHandler(this),
                    onCodeSubmit = CodeInputHandler(this),
                )
            ).also { verificationChild = it }
        }

    @Serializable
    sealed interface ChildConfig {
        @Serializable
        data object PhoneChild : ChildConfig

        @Serializable
        data class Verification(val phoneNumber: String) : ChildConfig
    }

    /**
     * The timer runs on the component's scope, and both send paths stop it before they restart it.
     */
    private val timer = Timer(coroutineScope = scope)

    /**
     * No captcha can be shown on this device.
     */
    override fun onCaptchaDismissed() {
        scope.launch {
            // The 300 ms pause comes before the captcha is cleared, the sheet is hidden and the
            // error is shown.
            delay(300L)
            mutableState.update { it.copy(captcha = null) }
            phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)
            emitError(ErrorEvent.CommonError(errorMessage = R.string.err_no_any_captcha_services))
        }
    }

    override fun showCaptchaError(exception: CaptchaException) = handleCaptchaFailure(exception)

    fun handleCaptchaFailure(captchaException: CaptchaException) {
        scope.launch {
            mutableState.update { it.copy(captcha = null) }
            phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)
            emitError(ErrorEvent.HandledError(errorMessageHandler.map(captchaException)))
        }
    }

    /**
     * The token is stored in state before the send because both send paths read it from
     * state.value.captcha. Continue reruns the first send, and Repeat reruns the resend with the
     * message id carried by the source.
     */
    override fun sendCodeWithCaptcha(sendCodeSource: SendCodeSource, token: Captcha) {
        mutableState.update { it.copy(captcha = token) }
        phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)
        when (sendCodeSource) {
            is SendCodeSource.Continue -> sendCodeRequest()
            is SendCodeSource.Repeat -> repeatCodeRequest(sendCodeSource.messageId)
        }
    }

    /**
     * Returns a push request only when all four hold: no send has succeeded yet, the last saved
     * login's phone equals targetPhone, a push token is stored and notifications are enabled. It
     * returns null when there is no saved login, and a null here makes sendCodeRequest fall back
     * to an ordinary sendCode.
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
     * Returns true when the failure asks for a captcha. It then hides the sheet and emits the
     * source carried by the exception, so the captcha result can come back through
     * sendCodeWithCaptcha. On false the caller shows the mapped error itself.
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
        // The captcha is cleared so that the next send starts without a token. sendCodeFirstTime
        // becomes false, which stops any later push-code attempt.
        mutableState.update {
            it.copy(
                sendCodeResponse = sendCodeResponse,
                sendCodeFirstTime = false,
                canSendCode = false,
                captcha = null
            )
        }
        timer.stopCountDown()
        // Each successful send restarts a 180 000 ms countdown. sendCodeTimeout shows the time
        // left, e.g. 125 000 ms as "(2:05)", and goes back to "" when it ends; the code screen
        // shows the same text.
        timer.startCountDown(
            onFinal = {
                mutableState.update { it.copy(sendCodeTimeout = "") }
                verificationChild?.enterCodeComponent?.updateTimeLeft("")
            },
            milliseconds = 180_000L,
            onNewTimerDiff = { timerDiff ->
                val leftSeconds = timerDiff.leftTimeMs / 1000
                val seconds = leftSeconds % 60
                val timeLeftText = "(${leftSeconds / 60}:${if (seconds < 10) "0$seconds" else "$seconds"})"
                mutableState.update { it.copy(sendCodeTimeout = timeLeftText) }
                verificationChild?.enterCodeComponent?.updateTimeLeft(timeLeftText)
            },
        )

        // The code screen is pushed only if none exists, and the push runs on the main dispatcher.
        // The screen's phone is formattedPhoneNumber as it stands in state at that moment.
        if (verificationChild == null) {
            withContext(Dispatchers.Main) {
                stack.push(ChildConfig.Verification(state.value.formattedPhoneNumber))
            }
        }
    }

    /**
     * The phone has no account yet: registration opens with the code already sent.
     */
    internal fun notifyCodeSent(
        phoneText: String,
        sendCodeResponse: SendCodeResponse,
    ) {
        // The registration flow is opened in a new coroutine on the component scope, so the caller
        // does not wait for it.
        scope.launch {
            openRegistrationFlowCoroutine(this@RealMessageSignInFlowComponent, phoneText, sendCodeResponse)
        }
    }

    internal suspend fun checkCodeRequest(code: String, sendCodeResponse: SendCodeResponse) {
        checkCodeRequestCoroutine(this, code, sendCodeResponse)
    }

    internal fun repeatCodeRequest(messageId: String?) {
        // While the phone screen is loading or a resend is already loading, the call is ignored,
        // so repeated taps send only once.
        if (phoneChild?.authorizationComponent?.state?.value?.isLoading == true ||
            verificationChild?.enterCodeComponent?.state?.value?.isResendLoading == true
        ) return
        scope.launch {
            val result = runCatching {
                // With no earlier response there is nothing to resend. This return@launch ends the
                // coroutine before any loading flag is set, so nothing needs undoing.
                val sendCodeResponse = state.value.sendCodeResponse ?: return@launch
                phoneChild?.authorizationComponent?.setPhoneSheetVisible(true)
                verificationChild?.enterCodeComponent?.setLoading(true)
                timer.stopCountDown()
                delay(300L)
                // A resend uses the phone from the previous request, not targetPhone, because
                // targetPhone was set to "" after the first send.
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
            // On success there is no exception, so the coroutine stops here.
            val throwable = result.exceptionOrNull() ?: return@launch
            // A cancellation is only reported through its cause
            val error = if (throwable is CancellationException) throwable.cause ?: return@launch else throwable
            // Every other failure is logged, and the sheet and the resend loading flag are cleared
            // before the captcha check or the error message.
            LogHub.broadcaster.logThrowable(error)
            phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)
            verificationChild?.enterCodeComponent?.setLoading(false)
            if (!handleSendCodeError(error)) {
                emitError(ErrorEvent.HandledError(errorMessageHandler.map(error)))
            }
        }
    }

    internal fun sendCodeRequest() {
        // Only the phone screen's loading flag guards this path.
        if (phoneChild?.authorizationComponent?.state?.value?.isLoading == true) return

        scope.launch {
            val result = runCatching {
                phoneChild?.authorizationComponent?.setPhoneSheetVisible(true)
                delay(300L)
                // targetPhone is sent without its leading plus, while the push-code check compares
                // the stored phone as it is.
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

                // targetPhone and the countdown text are reset before the countdown restarts; from
                // then on resends take the phone from the stored response.
                mutableState.update {
                    it.copy(
                        targetPhone = "",
                        sendCodeTimeout = ""
                    )
                }

                handleSendCodeResponse(sendCodeResponse)
            }
            val throwable = result.exceptionOrNull() ?: return@launch
            // A cancellation is only reported through its cause
            val error = if (throwable is CancellationException) throwable.cause ?: return@launch else throwable
            LogHub.broadcaster.logThrowable(error)
            // The sheet is hidden only on this branch because handleSendCodeError already hides it
            // when the failure is a captcha request.
            if (!handleSendCodeError(error)) {
                phoneChild?.authorizationComponent?.setPhoneSheetVisible(false)
                emitError(ErrorEvent.HandledError(errorMessageHandler.map(error)))
            }
        }
    }
}
