/*
 * Runs a sign-up flow as a Decompose child stack of screens described by serializable configs. A
 * code request first tries a push-code request when conditions allow, and otherwise falls back to
 * a regular send. On success it stores the response, restarts a 180-second resend countdown and
 * pushes the verification screen if none is open. A failure that needs a captcha emits a captcha
 * event, and showCaptcha stores the captcha and reruns the request that asked for it. Loading
 * flags on the phone and code children block overlapping requests, shared state lives in one state
 * flow, and one-off events go out through a shared flow.
 */
package app.signup

import app.domain.auth.AuthRepository
import app.ui.base2.BaseComponent
import app.ui.base2.ErrorEvent
import app.actions.EnabledChecker

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.welteza.app.model.KoinHelper
import com.arkivanov.decompose.value.Value
import com.welteza.app.kz.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.PushCodeRequest
import com.welteza.app.model.RegistrationBundle
import com.welteza.app.model.RegistrationResult
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.Timer
import com.welteza.app.model.exception.AwaitCaptchaException
import com.welteza.app.model.exception.CaptchaException

import app.error.ErrorMessageMapper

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
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import app.contracts.LoginStorage
import app.contracts.PushTokenStore
import app.contracts.ToggleFlowStore

import topbar.RealTopBarComponent

import app.common.util.removePlusPrefix

/**
 * onBack is called only when reset finds nothing left to pop, so it leaves the whole flow.
 */
class RealSignUpFlowComponent(
    componentContext: ComponentContext,
    internal val authRepository: AuthRepository,
    private val pushTokenStorage: PushTokenStore,
    internal val enabledChecker: EnabledChecker?,
    internal val registrationBundle: RegistrationBundle?,
    private val notificationsStorage: ToggleFlowStore,
    internal val errorMessageHandler: ErrorMessageMapper,
    private val onBack: () -> Unit
) : BaseComponent(componentContext), SignUpFlowComponent {

    /**
     * Nothing in this class assigns these references, and every use is a safe call, so a missing
     * child just skips its loading update.
     */
    internal var phoneChild:        SignUpFlowComponent.SignUpFlowChild.PhoneChild?     = null
    /**
     * A non-null value means a verification screen is open, and onCodeSent then skips pushing
     * another one. Only reset clears it.
     */
    internal var enterCodeChild: SignUpFlowComponent.SignUpFlowChild.EnterCodeChild? = null

    /**
     * One shared state, always changed through update so concurrent coroutines don't lose each
     * other's copies.
     */
    internal val mutableState = MutableStateFlow(
        SignUpFlowState(null, "", true, "", true, "", null)
    )

    override val state: StateFlow<SignUpFlowState> = mutableState

    /**
     * Has no replay and no buffer, so an event emitted while nobody collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val eventChannel = MutableSharedFlow<SignUpFlowEvent>()
    override val sharedFlow: MutableSharedFlow<SignUpFlowEvent> = eventChannel

    internal val navigation = StackNavigation<ChildConfig>()

    /**
     * The config serializer lets the stack be saved and restored. The initial screens and the
     * screen creation are handed to helper objects that receive this component.
     */
    override val childStack: Value<ChildStack<ChildConfig, SignUpFlowComponent.SignUpFlowChild>> =
        childStack(
            source        = navigation,
            serializer    = ChildConfig.serializer(),
            initialStack  = InitialChildrenProvider(this),
            childFactory  = ChildCreatorFunction(this)
        )

    /**
     * The top bar's back action goes through reset, so inner screens are popped before the
     * flow itself is left.
     */
    val topBar = RealTopBarComponent(
        componentContext  = childContext("sign_up_flow_top_bar"),
        screenName        = R.string.registration,
        performNavigation = { reset() }
    )

    override fun topBarComponent(): RealTopBarComponent = topBar

    /**
     * Created on first use and bound to the component scope, so ticking stops with the component.
     */
    private val countdownTimer by lazy { Timer(coroutineScope = scope) }

    private val lastLoginStorage: LoginStorage by lazy { KoinHelper.loginStorage }

    /** Запрос кода по пушу возможен только для номера последнего входа при наличии пуш-токена и включённых уведомлениях. */
    private fun createPushCodeRequest(): PushCodeRequest? {
        // Without a stored last login the push path is never taken.
        val lastLogin = lastLoginStorage.getLastLogin() ?: return null
        // For example, on the first send for a target phone equal to the last login's phone, with
        // a push token present and notifications on, a push request is built. After any successful
        // send, sendCodeFirstTime is false, so resends always use the regular path.
        return if (state.value.sendCodeFirstTime && lastLogin.phone == state.value.targetPhone &&
            pushTokenStorage.getPushToken() != null && notificationsStorage.isEnabled()
        ) {
            PushCodeRequest(lastLogin.phone, lastLogin.login)
        } else {
            null
        }
    }

    /** Возвращает true, если ошибка требует капчу и запрос капчи отправлен. */
    private suspend fun handleCaptchaException(error: Throwable): Boolean {
        // Only AwaitCaptchaException counts. For any other error the caller shows its mapped
        // message.
        if (error !is AwaitCaptchaException) {
            return false
        }
        // The event carries the source, so showCaptcha can later rerun the same kind of request.
        phoneChild?.component?.setLoading(false)
        eventChannel.emit(SignUpFlowEvent.OnCaptchaRequest(error.sendCodeSource))
        return true
    }

    private suspend fun onCodeSent(response: SendCodeResponse) {
        // Marks the first send as done, which turns off the push path. Resending stays locked
        // until the timer, and the captcha is cleared so the next request can't reuse it.
        mutableState.update {
            it.copy(sendCodeResponse = response, sendCodeFirstTime = false, canSendCode = false, captcha = null)
        }
        // Stopping before starting makes a resend restart the full 180 seconds instead of running
        // two timers.
        countdownTimer.stopCountDown()
        // Повторный запрос кода доступен через 3 минуты
        countdownTimer.startCountDown(ClearCodeInput(this), 180_000L, TimerTickHandler(this))
        // Resends reuse the open verification screen. A new one is pushed only after reset
        // has cleared the reference.
        if (enterCodeChild == null) {
            // Navigation is switched to the main dispatcher because this runs in a background
            // coroutine.
            withContext(Dispatchers.Main) {
                // The number shown comes from the request echoed in the response, or is empty if
                // the response lacks it.
                navigation.push(
                    ChildConfig.VerificationConfig(
                        uiPhone = state.value.sendCodeResponse?.request?.phone.orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Each successful pop clears enterCodeChild, whichever screen was popped, so the next code
     * send pushes a fresh verification screen. A failed pop means the stack is at its root.
     */
    override fun reset() {
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                onBack()
            } else {
                enterCodeChild = null
            }
        }
    }

    override fun selectTab(tab: Int, forceSelect: Boolean) =
        topBar.updateScreenState(tab, forceSelect)

    /**
     * After a 300 ms pause it drops the captcha, stops the phone spinner and shows a generic
     * message that no captcha service is available.
     */
    override fun hideProgress() {
        scope.launch {
            delay(300L)
            mutableState.update { it.copy(captcha = null) }
            phoneChild?.component?.setLoading(false)
            emitError(ErrorEvent.CommonError(errorMessage = R.string.err_no_any_captcha_services))
        }
    }

    /**
     * Same cleanup as hideProgress, but with no delay and with a message mapped from the
     * exception.
     */
    override fun showCaptchaError(captchaException: CaptchaException) {
        scope.launch {
            mutableState.update { it.copy(captcha = null) }
            phoneChild?.component?.setLoading(false)
            emitError(
                ErrorEvent.HandledError(
                    errorMessage = errorMessageHandler.map(captchaException)
                )
            )
        }
    }

    /**
     * A request already running on either screen makes this call a no-op.
     */
    fun repeatCodeRequest(messageId: String?) {
        if (phoneChild?.component?.state?.value?.isLoading == true) {
            return
        }
        if (enterCodeChild?.component?.state?.value?.isLoading == true) {
            return
        }
        scope.launch {
            runCatching {
                // With no earlier response there is nothing to resend, so the launch ends quietly
                // before any spinner is turned on.
                val sendCodeResponse = state.value.sendCodeResponse ?: return@launch
                phoneChild?.component?.setLoading(true)
                enterCodeChild?.component?.setLoading(true)
                // The countdown is stopped before the request and restarts only in onCodeSent, so
                // a failed resend leaves no timer running.
                countdownTimer.stopCountDown()
                val phone = sendCodeResponse.request.phone
                delay(300L)
                // Uses the captcha stored by showCaptcha, if any, and tags the send with the
                // message id.
                authRepository.sendCode(phone, SendCodeSource.Repeat(messageId), state.value.captcha)
            }.onSuccess { response ->
                phoneChild?.component?.setLoading(false)
                enterCodeChild?.component?.setLoading(false)
                onCodeSent(response)
            }.onFailure { error ->
                val cause = if (error is CancellationException) error.cause ?: return@onFailure else error
                phoneChild?.component?.setLoading(false)
                enterCodeChild?.component?.setLoading(false)
                // When a captcha was requested no error message is shown. The flow waits for
                // showCaptcha instead.
                if (!handleCaptchaException(cause)) {
                    emitError(
                        ErrorEvent.HandledError(
                            errorMessage = errorMessageHandler.map(cause)
                        )
                    )
                }
            }
        }
    }

    /**
     * Only the phone screen's loading flag is checked here.
     */
    fun sendCodeRequest() {
        if (phoneChild?.component?.state?.value?.isLoading == true) {
            return
        }
        scope.launch {
            runCatching {
                phoneChild?.component?.setLoading(true)
                delay(300L)
                // The plus prefix is stripped only for the regular request. The push check
                // compares the unstripped targetPhone.
                val phone = state.value.targetPhone.removePlusPrefix()
                // Сначала пробуем получить код по пушу, иначе обычный запрос кода
                createPushCodeRequest()?.let { authRepository.sendPushCode(it) }
                    ?: authRepository.sendCode(phone, SendCodeSource.Continue, state.value.captcha)
            }.onSuccess { response ->
                phoneChild?.component?.setLoading(false)
                // The phone is kept, so the same number can reopen verification. The
                // verification screen takes its number from sendCodeResponse instead.
                mutableState.update { it.copy(sendCodeTimeOut = "") }
                onCodeSent(response)
            }.onFailure { error ->
                val cause = if (error is CancellationException) error.cause ?: return@onFailure else error
                // The phone spinner is cleared here only for non-captcha errors, because
                // handleCaptchaException clears it itself.
                if (!handleCaptchaException(cause)) {
                    phoneChild?.component?.setLoading(false)
                    emitError(
                        ErrorEvent.HandledError(
                            errorMessage = errorMessageHandler.map(cause)
                        )
                    )
                }
            }
        }
    }

    override fun showCaptcha(
        sendCodeSource: SendCodeSource,
        captcha: Captcha
    ) {
        // The captcha is stored before the rerun so the repeated request sends it.
        mutableState.update { state ->
            state.copy(captcha = captcha)
        }
        // Clearing loading first keeps the loading guard in the rerun methods from returning
        // early.
        phoneChild?.component?.setLoading(false)
        // Sources other than Continue and Repeat only store the captcha and trigger no request.
        when (sendCodeSource) {
            is SendCodeSource.Continue -> sendCodeRequest()
            is SendCodeSource.Repeat -> repeatCodeRequest(sendCodeSource.messageId)
            else -> Unit
        }
    }

    /**
     * Сериализуемые конфигурации экранов флоу регистрации.
     */
    @Serializable
    @SerialName("com.welteza.app.ui.authorization.flows.sign_up.RealSignUpFlowComponent.ChildConfig")
    sealed interface ChildConfig {
        /**
         * Fixed serial names keep saved stacks decodable by stable names that don't follow the
         * class's package.
         */
        @Serializable
        @SerialName("com.welteza.app.ui.authorization.flows.sign_up.RealSignUpFlowComponent.ChildConfig.FormConfig")
        data class FormConfig(val registrationBundle: RegistrationBundle) : ChildConfig

        @Serializable
        @SerialName("com.welteza.app.ui.authorization.flows.sign_up.RealSignUpFlowComponent.ChildConfig.PasswordConfig")
        data class PasswordConfig(val registrationResult: RegistrationResult) : ChildConfig

        @Serializable
        @SerialName("com.welteza.app.ui.authorization.flows.sign_up.RealSignUpFlowComponent.ChildConfig.PhoneConfig")
        data object PhoneConfig : ChildConfig

        @Serializable
        @SerialName("com.welteza.app.ui.authorization.flows.sign_up.RealSignUpFlowComponent.ChildConfig.VerificationConfig")
        data class VerificationConfig(val uiPhone: String) : ChildConfig
    }
}
