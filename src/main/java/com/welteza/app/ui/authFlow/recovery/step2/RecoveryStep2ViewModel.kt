/*
 * Runs the second password-recovery step. It loads a captcha image for a freshly generated token,
 * then sends the typed captcha code, that token and the phone to the recovery repository. All
 * screen state lives in RecoveryStep2ViewStateImpl, and each change is followed by notifyViewState
 * so the screen redraws. Creating the view model starts a captcha load right away. Every submit
 * attempt, whether it succeeds or fails, clears the captcha field and asks for a new captcha.
 */
package com.welteza.app.ui.authFlow.recovery.step2

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.forScreens.authFlow.RecoveryStep3NavCmd
import com.welteza.app.repository.CaptchaRepository
import com.welteza.app.repository.RecoveryRepository
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.FocusStrategy
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.util.generateCaptchaToken
import com.welteza.app.util.removeFromBeginIfCan
import com.work.api_common.exceptions.OlimpNetworkException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class RecoveryStep2ViewModel(
    phone: String,
    application: Application,
    inputModels: List<InputModel>,
    private val captchaRepository: CaptchaRepository,
    private val recoveryRepository: RecoveryRepository,
    private val errorMessageHandler: ErrorMessageHandler,
) : BaseInputViewModelNew<RecoveryStep2ViewState>(application) {

    /**
     * Mutators are called on this concrete object; the screen only sees it through
     * currentViewState as the abstract type.
     */
    private val viewStateImpl = RecoveryStep2ViewStateImpl(
        phone = phone,
        inputModels = inputModels,
        application = application,
    )

    override val currentViewState: RecoveryStep2ViewState = viewStateImpl

    /**
     * Holds the captcha load in progress, so a refresh can cancel it before starting another.
     */
    private var captchaJob: Job? = null

    init {
        wannaRefreshCaptcha()
    }

    fun wannaRefreshCaptcha() {
        // The cancelled job's failure branch sees CancellationException and returns, so an old
        // load cannot switch the state to Error after a newer load has begun.
        captchaJob?.cancel()
        captchaJob = launch {
            // The token is created before the request so that the returned bitmap and the code
            // later typed for it belong to the same token.
            val captchaToken = generateCaptchaToken()
            runCatching {
                viewStateImpl.makeLoadingCaptcha()
                notifyViewState()
                captchaRepository.loadCaptcha(captchaToken)
            }.onSuccess { captchaBitmap ->
                viewStateImpl.makeCaptchaSuccess(
                    token = captchaToken,
                    bitmap = captchaBitmap,
                )
                // Any code typed for the previous image no longer applies to the new one.
                viewStateImpl.newText(R.id.captcha_edit_text, "")
                notifyViewState()

                delay(200)
                sendInputEvent(R.id.captcha_edit_text, FocusStrategy.FOCUS)
            }.onFailure { t ->
                if (t is CancellationException) {
                    return@launch
                }
                viewStateImpl.makeCaptchaError()
                notifyViewState()
            }
        }
    }

    fun wannaNext() {
        // Validation runs first, so an invalid field gets focus even while busy; isLoading also
        // returns true whenever the captcha is not in Success, which blocks submitting until an
        // image is shown.
        if (!validate(FocusStrategy.FOCUS)) return
        if (viewStateImpl.isLoading()) return

        launch {
            runCatching {
                viewStateImpl.makeLoading()
                notifyViewState()
                // The code and token are read before the pause, so the request uses the pair that
                // was current when Next was pressed.
                val captchaCode = viewStateImpl.captchaCode
                val captchaToken = viewStateImpl.captchaToken

                delay(200)
                recoveryRepository.recoveryIntent(
                    phone = viewStateImpl.phone.removeFromBeginIfCan("+"),
                    captchaCode = captchaCode,
                    captchaToken = captchaToken,
                )
            }.onSuccess {
                viewStateImpl.stopLoading()

                viewStateImpl.newText(R.id.captcha_edit_text, "")
                notifyViewState()

                // Navigation gets the phone as stored, without the removeFromBeginIfCan call that
                // was applied for the request.
                sendNavCmd(RecoveryStep3NavCmd(viewStateImpl.phone))
                // A new captcha is requested after success as well, so this screen shows a fresh
                // one if the user comes back to it.
                wannaRefreshCaptcha()
            }.onFailure { t ->
                if (t is CancellationException) {
                    return@launch
                }
                viewStateImpl.stopLoading()

                viewStateImpl.newText(R.id.captcha_edit_text, "")
                notifyViewState()

                wannaRefreshCaptcha()

                // A 403 network error shows the server message on the captcha field and focuses
                // it; any other error goes through errorMessageHandler as a general message.
                if (t is OlimpNetworkException && t.code == 403) {
                    errorThanFocusAsync(t.msg, R.id.captcha_edit_text)
                } else {
                    sendDefaultUIMessage(errorMessageHandler.handleAndReport(t))
                }
            }
        }
    }
}
