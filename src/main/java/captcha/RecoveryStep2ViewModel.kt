/*
 * Drives the step-two recovery screen: it loads a captcha on creation, submits the typed code with
 * the stored token and phone, and reloads the captcha after every submit, whether it succeeds or
 * fails. Both flows mutate the shared RecoveryStep2State and call notifyStateChanged after each
 * change. A new captcha load cancels the one before it.
 */
package captcha

import android.app.Application
import app.common.util.removePlusPrefix
import app.domain.auth.CaptchaRepository
import app.error.ErrorMessageMapper
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.RecoveryStep3NavCmd
import com.welteza.app.repository.RecoveryRepository
import com.work.networkext.exceptions.BaseNetworkException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecoveryStep2ViewModel(
    phone: String,
    application: Application,
    inputModels: List<ValidatedInput>,
    private val captchaRepository: CaptchaRepository,
    private val recoveryRepository: RecoveryRepository,
    private val errorMessageHandler: ErrorMessageMapper,
) : FocusViewModel<RecoveryStep2BaseState>(application) {

    private val state = RecoveryStep2State(phone = phone, inputModels = inputModels)
    override fun getValidatedInputs(): RecoveryStep2State = state

    /**
     * Kept so a new refresh can cancel the prior load; otherwise a slower older response could
     * overwrite the newer token.
     */
    private var captchaRefreshJob: Job? = null

    init {
        wannaRefreshCaptcha()
    }

    fun wannaNext() {
        // Stops when focusIfInvalid reports invalid input; the busy check then blocks submitting
        // before a captcha has loaded or while a request is running.
        if (!focusIfInvalid(FocusStrategy.FOCUS)) return
        if (state.isBusy) return

        launch {
            kotlin.runCatching {
                state.loading = true
                notifyStateChanged()
                val captchaCode = state.getTextById(R.id.captcha_edit_text)
                val captchaToken = state.captchaToken

                delay(300L)

                recoveryRepository.recoveryIntent(
                    phone = state.phone.removePlusPrefix(),
                    captchaCode = captchaCode,
                    captchaToken = captchaToken
                )
            }.onSuccess {
                state.loading = false
                state.setValueById(R.id.captcha_edit_text, "")
                notifyStateChanged()
                navigate(RecoveryStep3NavCmd(state.phone))
                // The used token is replaced even after success, so returning to this screen shows
                // a new captcha.
                wannaRefreshCaptcha()
            }.onFailure { throwable ->
                // A cancellation without a cause is a plain job cancellation and is ignored
                val ex = if (throwable is CancellationException) throwable.cause ?: return@launch else throwable
                state.loading = false
                state.setValueById(R.id.captcha_edit_text, "")
                notifyStateChanged()
                wannaRefreshCaptcha()
                // A 403 is shown as an error on the captcha field with the server message; any
                // other failure goes through the mapper as a general error.
                if (ex is BaseNetworkException && ex.code == 403) {
                    return@launch setErrorAndFocus(R.id.captcha_edit_text, ex.msg)
                }
                postError(errorMessageHandler.map(ex))
            }
        }

    }

    fun wannaRefreshCaptcha() {
        captchaRefreshJob?.cancel()
        captchaRefreshJob = launch {
            // The token is made before loading but stored only on success, so captchaToken stays
            // empty until its image has arrived.
            val token = "android2-" + UUID.randomUUID()

            kotlin.runCatching {
                state.captchaToken = ""
                state.captchaState = CaptchaState.Loading
                notifyStateChanged()

                captchaRepository.loadCaptcha(token)
            }.onSuccess { captchaBitmap ->
                state.captchaToken = token
                state.captchaState = CaptchaState.Success(captchaBitmap)
                state.setValueById(R.id.captcha_edit_text, "")
                notifyStateChanged()
                delay(200L)
                postFocus(R.id.captcha_edit_text, FocusStrategy.FOCUS)
            }.onFailure { throwable ->
                (throwable as? CancellationException)?.let { ce ->
                    if (ce.cause == null) return@onFailure
                }
                state.clearCaptcha()
                notifyStateChanged()
            }
        }
    }
}
