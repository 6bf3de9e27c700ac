/*
 * Drives the SMS-code step of recovery. It owns a RecoveryStep3State and starts a 30-second resend
 * countdown whose callbacks write secondsLeft back into the state. Resend and code check run as
 * coroutines that follow the same steps. Each one sets a busy flag, notifies, waits 300 ms and
 * calls RecoveryRepository. Then it clears the flag and notifies before it restarts the timer,
 * navigates or reports an error.
 */
package app.ui.recovery

import android.app.Application
import app.common.util.StringUtils
import com.welteza.app.repository.RecoveryRepository
import app.error.ErrorMessageMapper
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.RecoveryStep4Bundle
import com.welteza.app.model.Timer
import com.welteza.app.model.navCmd.RecoveryStep4NavCmd
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class RecoveryStep3ViewModel(
    phone: String,
    application: Application,
    inputModels: List<ValidatedInput>,
    private val recoveryRepository: RecoveryRepository,
    private val errorMessageHandler: ErrorMessageMapper
) : FocusViewModel<RecoveryStep3BaseViewModel>(application) {

    val state = RecoveryStep3State(phone, application, inputModels)
    /**
     * Refers to the same object as state. getValidatedInputs returns it to FocusViewModel.
     */
    val exposedState: RecoveryStep3State = state

    override fun getValidatedInputs(): RecoveryStep3BaseViewModel = exposedState

    /**
     * The view model itself serves as the coroutine scope for the countdown.
     */
    private val timer = Timer(coroutineScope = this)

    /**
     * Publishes the initial state and starts the first 30000 ms countdown, with ResetTimerLambda
     * and TimerDiffLambda writing back to state. It then asks for focus on the SMS field.
     */
    init {
        notifyStateChanged()
        timer.startCountDown(ResetTimerLambda(this), 30000, TimerDiffLambda(this))
        postFocus(R.id.sms_code_edit_text, FocusStrategy.FOCUS)
    }

    /**
     * Unlike wannaNext, this does not check isBusy. It relies on the resend button not being
     * clickable while busy or while the countdown runs.
     */
    fun wannaRepeat() {
        launch {
            runCatching {
                state.resending = true
                notifyStateChanged()
                delay(300)

                // The repository gets the number without its plus prefix. state.phone itself keeps
                // its original form.
                val phone = StringUtils.removePlusPrefix(state.phone)
                recoveryRepository.recoveryRepeatIntent(phone)
            }.onSuccess {
                // On success, the counter goes back to 30 and the SMS field is cleared before the
                // state is published. This way the field no longer holds a code typed for the
                // previous SMS.
                state.resending = false
                state.secondsLeft = 30
                state.setValueById(R.id.sms_code_edit_text, "")

                notifyStateChanged()

                timer.startCountDown(
                    ResetTimerLambda(this@RecoveryStep3ViewModel),
                    30000,
                    TimerDiffLambda(this@RecoveryStep3ViewModel)
                )

                delay(200)
                postFocus(R.id.sms_code_edit_text, FocusStrategy.FOCUS)
            }.onFailure {
                // a cancellation without a cause is ignored
                val cause = (if (it is CancellationException) it.cause else it) ?: return@onFailure

                // Only resending is cleared. The countdown is not restarted, so secondsLeft stays
                // where the timer left it.
                state.resending = false
                notifyStateChanged()

                postError(errorMessageHandler.map(cause))
            }
        }
    }

    /**
     * Returns early when focusIfInvalid returns false, or when a submit or resend is already
     * marked busy.
     */
    fun wannaNext() {
        if (!focusIfInvalid(FocusStrategy.FOCUS)) return

        if (state.isBusy()) return

        launch {
            runCatching {
                state.submitting = true
                notifyStateChanged()
                delay(300)

                val phone = StringUtils.removePlusPrefix(state.phone)
                val smsCode = state.getTextById(R.id.sms_code_edit_text)

                recoveryRepository.checkSms(phone, smsCode)
            }.onSuccess {
                state.submitting = false
                notifyStateChanged()
                // The bundle carries state.phone with any plus prefix still in place, and the code
                // read again from the field.
                navigate(
                    RecoveryStep4NavCmd(
                        bundle = RecoveryStep4Bundle(
                            phone = state.phone,
                            smsCode = state.getTextById(R.id.sms_code_edit_text)
                        )
                    )
                )
            }.onFailure {
                // a cancellation without a cause is ignored
                val cause = (if (it is CancellationException) it.cause else it) ?: return@onFailure

                state.submitting = false
                notifyStateChanged()

                // A 403 from the check is shown on the SMS field as an incorrect-code message.
                // Every other failure goes through the error mapper and postError.
                if (cause is BaseNetworkException && cause.code == 403) {
                    showErrorMessage(R.string.validation_sms_code_not_correct, R.id.sms_code_edit_text)
                } else {
                    postError(errorMessageHandler.map(cause))
                }
            }
        }
    }
}
