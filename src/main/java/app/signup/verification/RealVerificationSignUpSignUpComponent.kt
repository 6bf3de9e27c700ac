/*
 * Drives the sign-up SMS code screen. It keeps a StateFlow of screen state, a snapshot list of
 * per-cell digits and a shared flow for one-off events. A code arrives as one string through
 * setCode (SIMPLE), or cell by cell through setDigit and fillDigits (SPECIAL). applyCode checks
 * the active form, emits CodeEntered and passes the code to the submit handler. A full code
 * submits itself at most once per instance.
 */
package app.signup.verification

import android.text.TextUtils
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.config.AppSettings
import app.signup.RetryAction
import app.signup.SmsCodeSubmitHandler
import app.ui.base2.BaseComponent
import com.welteza.app.kz.R
import com.welteza.app.remote.model.CodeInputTypeRemote
import com.welteza.app.remote.model.CodeLength
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RealVerificationSignUpComponent(
    componentContext: com.arkivanov.decompose.ComponentContext,
    remoteSettingsGetter: AppSettings,
    override val phoneNumber: String,
    resendTimeout: String,
    private val onRepeatCode: RetryAction,
    private val onCodeSubmit: SmsCodeSubmitHandler,
) : BaseComponent(componentContext), VerificationSignUpComponent {

    /**
     * The input type is read once from remote settings at construction. Resend starts enabled only
     * when the timeout text passed in is empty.
     */
    private val mutableState =
        MutableStateFlow(
            VerificationSignUpComponentState(
                codeInputTypeRemote = remoteSettingsGetter.infoFlow.value
                    .checkCodeSettings.registrationCodeDigitCount.codeInputTypeRemote,
                isMessageResendAvailable = resendTimeout.isEmpty(),
                isResendLoading = false,
                resendTimeout = resendTimeout,
                simpleCode = "",
                isLoading = false,
                codeError = null,
            )
        )
    override val state: StateFlow<VerificationSignUpComponentState> = mutableState

    private val resendEvents = MutableSharedFlow<VerificationSignUpEvent>()
    override val sharedFlow: MutableSharedFlow<VerificationSignUpEvent> = resendEvents

    override val digits = SnapshotStateList<String>()

    /**
     * Set to false after the first automatic submit, so later full codes need an explicit
     * applyCode call.
     */
    private var autoSubmitPending = true

    init {
        // A fixed length of 4 creates four empty cells. For Any the list stays empty.
        when (val codeLength = remoteSettingsGetter.infoFlow.value
            .checkCodeSettings.registrationCodeDigitCount.codeLength) {
            is CodeLength.Any -> Unit // do nothing
            is CodeLength.Fixed -> for (i in 0 until codeLength.value) {
                digits.add("")
            }
        }
    }

    /**
     * An empty timeLeft means the countdown is over and re-enables resend.
     */
    override fun updateTimeLeft(timeLeft: String) {
        mutableState.update { state ->
            state.copy(isMessageResendAvailable = timeLeft.isEmpty(), resendTimeout = timeLeft)
        }
    }

    override fun setCode(code: String) {
        mutableState.update { state ->
            state.copy(simpleCode = code)
        }
    }

    /**
     * Returns early while an error is set. Only setDigit resets codeError; setCode does not.
     */
    override fun applyCode() {
        val state = state.value
        if (state.codeError != null) {
            return
        }
        val code = when (this.state.value.codeInputTypeRemote) {
            CodeInputTypeRemote.SIMPLE -> {
                // An empty SIMPLE code sets the incorrect-code error and skips submission. Any
                // non-empty text is passed on unchecked.
                state.simpleCode.ifEmpty {
                    mutableState.update {
                        it.copy(codeError = R.string.check_code_error_message_incorrect_code)
                    }
                    return
                }
            }

            CodeInputTypeRemote.SPECIAL -> {
                // TextUtils.isDigitsOnly is true for an empty string, so blank cells are checked
                // separately; a blank or non-digit cell blocks submission.
                if (digits.any { it.isEmpty() || !TextUtils.isDigitsOnly(it) }) {
                    mutableState.update {
                        it.copy(codeError = R.string.check_code_error_message_incorrect_code)
                    }
                    return
                }

                // Cells join in order, so "1", "2", "3", "4" becomes "1234".
                digits.joinToString(separator = "")
            }
        }

        // The emit runs in a coroutine on the component scope, so the handler below is called
        // without waiting for collectors. With no collector, a default MutableSharedFlow drops the
        // event.
        scope.launch { resendEvents.emit(VerificationSignUpEvent.CodeEntered) }
        onCodeSubmit.invoke(code)
    }

    override fun repeatCode() {
        onRepeatCode.invoke()
    }

    override fun setLoading(isLoading: Boolean) {
        mutableState.update { state ->
            state.copy(isLoading = isLoading)
        }
    }

    /**
     * index must lie within digits, or the list throws IndexOutOfBoundsException. Every edit
     * clears codeError.
     */
    override fun setDigit(index: Int, symbol: String) {
        digits[index] = symbol
        mutableState.update {
            it.copy(codeError = null)
        }

        val isFullFilled = digits.all { it.isNotEmpty() }
        if (isFullFilled && autoSubmitPending) {
            autoSubmitPending = false
            applyCode()
        }
    }

    // Sets the incorrect-code error on the state.
    override fun clearError() {
        mutableState.update { state ->
            state.copy(codeError = R.string.check_code_error_message_incorrect_code)
        }
    }

    /**
     * Copies characters from the start until the code or the cells run out. "123456" fills four
     * cells with 1 to 4, while "12" fills two and leaves the rest as they were. Auto-submit is
     * tried even if cells remain empty; applyCode then sets the error unless one is already set.
     */
    override fun fillDigits(code: String) {
        val maxIndex = digits.lastIndex
        for (index in 0..maxIndex) {
            val symbol = code.getOrNull(index) ?: break
            digits[index] = symbol.toString()
        }

        if (autoSubmitPending) {
            autoSubmitPending = false
            applyCode()
        }
    }

    override fun setResendLoading(isResendLoading: Boolean) {
        mutableState.update { state ->
            state.copy(isResendLoading = isResendLoading)
        }
    }
}
