/*
 * Drives the flow of sending a verification code and entering it: the first send, repeated sends,
 * captcha waits and failures, and a countdown of how long the code stays valid. All screen state
 * lives in one shared view-state object, and every change to it is followed by notifyStateChanged.
 * Each successful send goes through handleSendCodeResponse, which restarts a 180-second countdown
 * and, for push requests, arms a timer that calls repeatSendCode. Codes that arrive from the
 * events holder come in through SmsCodeObserver, which is registered in init and removed in
 * onCleared. Subclasses decide whether sending is allowed, build the push request, and handle the
 * entered code.
 */
package ui.smsaction

import android.app.Application
import app.actions.MatchesFlowProvider
import app.config.AppSettings
import app.common.util.removePlusPrefix
import app.domain.auth.AuthRepository
import app.error.ErrorMessageMapper
import app.ui.base3.ViewModelEvents
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.kz.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.PushCodeRequest
import com.welteza.app.model.SendCodeRequest
import com.welteza.app.model.SendCodeResponse
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.Timer
import com.welteza.app.model.exception.AwaitCaptchaException
import com.welteza.app.model.exception.CaptchaException
import com.welteza.app.model.uiMessage.UIMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class SmsActionViewModel<T>(
    application: Application,
    private val eventsHolder: MatchesFlowProvider,
    private val remoteSettingsGetter: AppSettings,
    smsActionViewStateImpl: SmsCodeViewModel<T>,
    protected val authRepository: AuthRepository,
    val errorMessageHandler: ErrorMessageMapper
) : FocusViewModel<SmsCodeViewModel<T>>(application) {

    /**
     * viewStateInterface and getValidatedInputs return this same instance, so every reader sees
     * the same mutable state.
     */
    val viewStateImpl: SmsCodeViewModel<T> = smsActionViewStateImpl

    override fun getValidatedInputs(): SmsCodeViewModel<T> = viewStateImpl

    /**
     * The same instance must be passed to observeForever and to removeObserver, so it is stored as
     * a field.
     */
    private val codeObserver = SmsCodeObserver(this)

    /**
     * codeTimer updates timeoutSeconds while a code is valid; repeatTimer fires a repeat send
     * after a push request.
     */
    val codeTimer = Timer(coroutineScope = this)
    val repeatTimer = Timer(coroutineScope = this)

    val viewStateInterface = viewStateImpl

    /**
     * Posted by handleAwaitCaptcha so the screen can obtain a captcha and then call
     * onCaptchaPassed with the same source.
     */
    protected val sendCodeSourceLive = ViewModelEvents<SendCodeSource>()
    val sendCodeSourceState = sendCodeSourceLive

    /**
     * When super reports a change, isCodeSentOnce is cleared, so a manual edit undoes the flag
     * that SmsCodeObserver sets.
     */
    override fun updateValue(id: Int, value: String): Boolean {
        return super.updateValue(id, value)
            .also {
                if (it) {
                    viewStateImpl.isCodeSentOnce = false
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        codeTimer.stopCountDown()
        repeatTimer.stopCountDown()
        // An observeForever observer is never removed automatically, so without this call the
        // holder would keep referencing the view model.
        this.eventsHolder.resultsFlow.removeObserver(codeObserver)
    }

    protected abstract fun isResendAllowed(): Boolean
    protected abstract fun createPushCodeRequest(messageId: String): PushCodeRequest?
    protected abstract fun showSentCode(sentCode: String, response: SendCodeResponse)

    /**
     * Property initializers above this block run first, so codeObserver already exists when it is
     * registered.
     */
    init {
        notifyStateChanged()

        this.eventsHolder.resultsFlow.observeForever(codeObserver)
    }

    /**
     * Returns true when it has consumed the error; callers then skip their own reset and error
     * message.
     */
    private fun handleAwaitCaptcha(error: Throwable): Boolean {
        return if (error is AwaitCaptchaException) {
            viewStateImpl.apply {
                isResendLoading = false
                isLoading = false
            }
            notifyStateChanged()

            sendCodeSourceLive.postValue(error.sendCodeSource)

            true
        } else {
            false
        }
    }

    fun onCaptchaPassed(source: SendCodeSource, captcha: Captcha) {
        viewStateImpl.captcha = captcha
        viewStateImpl.apply {
            this.isResendLoading = false
            this.isLoading = false
        }
        notifyStateChanged()

        // A Continue source goes to resendCodeIfNeeded, which reads the stored captcha. A Repeat
        // source resends by its message id, and a null id does nothing.
        if (source is SendCodeSource.Continue) {
            resendCodeIfNeeded()
        } else if (source is SendCodeSource.Repeat) {
            source.messageId?.let { repeatSendCode(it) }
        }
    }

    /** The device has neither Google nor Huawei services, so no captcha can be passed. */
    fun onCaptchaServicesUnavailable() = wannaHandleNoAnyCaptchaServices()

    /** The captcha check failed: the request is dropped and the error shown. */
    fun onCaptchaFailed(captchaException: CaptchaException) {
        viewStateImpl.apply {
            // The captcha is dropped so the next request does not send the rejected one.
            captcha = null
            isResendLoading = false
            isLoading = false
        }
        notifyStateChanged()
        postError(errorMessageHandler.map(captchaException))
    }

    protected fun wannaHandleNoAnyCaptchaServices() {
        // After a 300 ms delay, resets the loading flags and shows a dialog; runCatching discards
        // any failure.
        launch {
            runCatching {
                delay(300)

                viewStateImpl.apply {
                    captcha = null
                    isResendLoading = false
                    isLoading = false
                }
                notifyStateChanged()

                postUiMessage(UIMessage.defaultDialogMessage(R.string.err_no_any_captcha_services))
            }
        }
    }

    fun repeatSendCode(messageId: String?) {
        launch {
            runCatching {
                // Without an earlier response there is no phone to repeat to, so nothing is sent
                // and no flag is changed.
                val lastResponse = viewStateImpl.lastResponse ?: return@launch

                viewStateImpl.isResendLoading = true
                // The validity countdown pauses during the request. A failure restarts it from the
                // remaining seconds, and a success restarts it at 180.
                codeTimer.stopCountDown()
                notifyStateChanged()

                val phone = lastResponse.request.phone

                delay(300)

                return@runCatching authRepository.sendCode(
                    phone,
                    SendCodeSource.Repeat(messageId),
                    viewStateImpl.captcha
                )
            }.onSuccess {
                viewStateImpl.isResendLoading = false
                handleSendCodeResponse(it)
            }.onFailure { throwable ->
                if (throwable is CancellationException) {
                    throwable.cause?.let { cause: Throwable ->
                        if (!handleAwaitCaptcha(cause)) {
                            viewStateImpl.isResendLoading = false
                            resumeCodeCountDown()
                            notifyStateChanged()

                            postError(errorMessageHandler.map(cause))
                        }
                    }
                } else {
                    if (!handleAwaitCaptcha(throwable)) {
                        viewStateImpl.isResendLoading = false
                        resumeCodeCountDown()
                        notifyStateChanged()

                        postError(errorMessageHandler.map(throwable))
                    }
                }
            }
        }
    }

    /**
     * For example, 95 seconds left gives a 95_000 ms countdown; at 0 or below no countdown is
     * started.
     */
    private fun resumeCodeCountDown() {
        val remaining = viewStateImpl.timeoutSeconds
        if (remaining <= 0) return
        codeTimer.startCountDown(
            onFinal = {
                viewStateImpl.timeoutSeconds = 0
                notifyStateChanged()
            },
            milliseconds = remaining * 1000L,
            onNewTimerDiff = {
                viewStateImpl.timeoutSeconds = it.diffSec
                notifyStateChanged()
            }
        )
    }

    fun resendCodeIfNeeded() {
        // With no response yet, sends the first code to the screen's phone unless the state is busy
        // or resend is not allowed. With a response, passes the typed code to showSentCode.
        val lastResponse = viewStateImpl.lastResponse
        if (lastResponse == null) {
            if (!viewStateImpl.isLoading() && isResendAllowed()) {
                launch {
                    viewStateImpl.isResendLoading = true
                    notifyStateChanged()

                    runCatching {
                        delay(300)
                        // A push code when the screen builds a push request (the last sign-in's
                        // phone, a push token), else the SMS; both to the phone without its "+", as
                        // the build-excluded SendCodeContinuation.kt sends it.
                        createPushCodeRequest(viewStateImpl.getPhone().removePlusPrefix())?.let { authRepository.sendPushCode(it) }
                            ?: authRepository.sendCode(
                            viewStateImpl.getPhone().removePlusPrefix(),
                            SendCodeSource.Continue,
                            viewStateImpl.captcha
                        )
                    }.onSuccess {
                        viewStateImpl.isResendLoading = false
                        handleSendCodeResponse(it)
                    }.onFailure { throwable ->
                        if (throwable is CancellationException) {
                            throwable.cause?.let { cause: Throwable ->
                                if (!handleAwaitCaptcha(cause)) {
                                    viewStateImpl.isResendLoading = false
                                    notifyStateChanged()

                                    postError(errorMessageHandler.map(cause))
                                }
                            }
                        } else {
                            if (!handleAwaitCaptcha(throwable)) {
                                viewStateImpl.isResendLoading = false
                                notifyStateChanged()

                                postError(errorMessageHandler.map(throwable))
                            }
                        }
                    }
                }
            }
        } else {
            // Once a response exists, the code field's text and that response go to the subclass.
            showSentCode(viewStateImpl.getTextById(R.id.code_edit_text), lastResponse)
        }
    }

    private suspend fun handleSendCodeResponse(response: SendCodeResponse) {
        // The captcha is single-use and is cleared here. The code field is emptied so an old code
        // is not carried over.
        viewStateImpl.apply {
            captcha = null
            timeoutSeconds = 180L
            lastResponse = response
            isSmsCodeEnabled = false
            setValueById(id = R.id.code_edit_text, text = "")
        }

        // Stopping first ensures that only one countdown updates timeoutSeconds.
        codeTimer.stopCountDown()
        codeTimer.startCountDown(
            onFinal = {
                viewStateImpl.timeoutSeconds = 0
                notifyStateChanged()
            },
            milliseconds = 180_000L,
            onNewTimerDiff = {
                viewStateImpl.timeoutSeconds = it.diffSec
                notifyStateChanged()
            }
        )
        notifyStateChanged()

        // SMS cancels any pending repeat. For push, pushWaitingInterval is in seconds: for
        // example, 30 gives a 30_000 ms wait, after which the last response's messageId is resent.
        when (response.request) {
            is SendCodeRequest.Sms -> {
                repeatTimer.stopCountDown()
            }

            is SendCodeRequest.Push -> {

                // Launch timer for available pushCode request
                repeatTimer.startCountDown(
                    onFinal = {
                        viewStateImpl.lastResponse?.messageId?.let {
                            repeatSendCode(it)
                        }
                    },
                    milliseconds = remoteSettingsGetter.infoFlow.value.pushWaitingInterval * 1000L,
                    onNewTimerDiff = {}
                )
            }
        }

        // Focus is posted after a short delay, once the state change has been sent.
        delay(200)
        postFocus(R.id.code_edit_text, FocusStrategy.FOCUS)
    }

}
