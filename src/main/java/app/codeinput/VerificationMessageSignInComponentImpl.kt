/*
 * Backs the verification code screen. Screen state lives in a StateFlow, one-off events in a
 * SharedFlow and per-digit input in a snapshot list. The remote check-code settings, read once at
 * construction, choose the input type and, for a fixed length, the number of empty digit slots.
 * Editing calls clear any error, and submitCode validates input for the current type, emits
 * CodeEntered and passes the code to onCodeSubmit. Filling every digit or pasting triggers
 * submitCode automatically, but only the first time.
 */
package app.codeinput

import android.text.TextUtils
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.config.AppSettings
import app.signin.CodeInputHandler
import app.signin.ResendHandler
import app.ui.base2.BaseComponent
import com.arkivanov.decompose.ComponentContext
import com.welteza.app.kz.R
import com.welteza.app.remote.model.CodeInputTypeRemote
import com.welteza.app.remote.model.CodeLength
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class VerificationMessageSignInComponentImpl(
    componentContext: ComponentContext,
    private val remoteSettingsGetter: AppSettings,
    override val phoneNumber: String,
    resentSendLockTimeText: String,
    private val onRepeatCode: ResendHandler,
    private val onCodeSubmit: CodeInputHandler
) : BaseComponent(componentContext), VerificationMessageSignInComponent {
    /**
     * In the initial state, resend is available only when no lock time text is passed: "" gives
     * true, while "0:59" gives false and becomes the timeout. The simple code starts empty, with
     * no error and both loading flags off.
     */
    private val stateFlowMutable = MutableStateFlow(
        VerificationMessageSignInState(
            remoteSettingsGetter.infoFlow.value.checkCodeSettings
                .registrationCodeDigitCount.codeInputTypeRemote,
            resentSendLockTimeText.isEmpty(),
            resentSendLockTimeText,
            "",
            null,
            false,
            false,
        )
    )
    override val state: StateFlow<VerificationMessageSignInState> = stateFlowMutable

    private val effectFlowMutable = MutableSharedFlow<VerificationMessageSignInEvent>()
    override val sharedFlow: MutableSharedFlow<VerificationMessageSignInEvent> = effectFlowMutable
    override val codeDigits: SnapshotStateList<String>
    private val codeDigitsMutable: SnapshotStateList<String>

    // Automatic submission happens only once, when all digits are first filled in
    private var canAutoSub = true

    init {
        this.codeDigitsMutable = mutableStateListOf()
        this.codeDigits = codeDigitsMutable
        val codeLength = remoteSettingsGetter.infoFlow.value.checkCodeSettings
            .registrationCodeDigitCount.codeLength
        // With CodeLength.Any the digit list stays empty; Fixed with value 4 adds four empty
        // strings, one per slot.
        when (codeLength) {
            is CodeLength.Any -> Unit
            is CodeLength.Fixed -> {
                val n = codeLength.value
                for (i in 0 until n) codeDigitsMutable.add("")
            }
        }
    }

    override fun setFullCode(code: String) {
        stateFlowMutable.update {
            it.copy(simpleCode = code, codeError = null)
        }
    }

    override fun setResendAvailable(isMessageResendAvailable: Boolean) {
        stateFlowMutable.update {
            it.copy(isLoading = isMessageResendAvailable)
        }
    }

    override fun submitCode() {
        // An existing error blocks submission until an edit clears it through setFullCode,
        // setDigitAt or pasteCode.
        if (state.value.codeError != null) {
            return
        }

        val code = when (state.value.codeInputTypeRemote) {
            CodeInputTypeRemote.SIMPLE -> {
                val cd = state.value.simpleCode
                if (cd.isEmpty()) {
                    stateFlowMutable.update {
                        it.copy(codeError = R.string.check_code_error_message_incorrect_code)
                    }
                    return
                }
                cd
            }

            CodeInputTypeRemote.SPECIAL -> {
                // isDigitsOnly is true for an empty string, so this is true whenever any slot is
                // empty.
                val incompleteCode =
                    codeDigitsMutable.any { it.isEmpty() && TextUtils.isDigitsOnly(it) }
                if (incompleteCode) {
                    stateFlowMutable.update {
                        it.copy(codeError = R.string.check_code_error_message_incorrect_code)
                    }
                    return
                }
                // Slots "1", "2", "3", "4" give the code "1234".
                codeDigitsMutable.joinToString("")
            }
        }

        // The event is emitted from a launched coroutine, so collectors may see it after
        // onCodeSubmit has already run. With no replay, it is lost if nothing is collecting.
        scope.launch {
            effectFlowMutable.emit(VerificationMessageSignInEvent.CodeEntered)
        }

        onCodeSubmit(code)
    }

    /**
     * An empty countdown text means the timer has ended and resend is available again.
     */
    override fun updateTimeLeft(timeLeft: String) {
        stateFlowMutable.update {
            it.copy(
                isMessageResendAvailable = timeLeft.isEmpty(),
                resendTimeout = timeLeft,
            )
        }
    }

    override fun repeatCode() {
        onRepeatCode()
    }

    override fun setDigitAt(index: Int, symbol: String) {
        codeDigitsMutable[index] = symbol
        stateFlowMutable.update {
            it.copy(codeError = null)
        }
        // Auto-submit fires only once. A later completed entry, for example after an error, needs
        // an explicit submitCode.
        val isFilled = codeDigitsMutable.all { it.isNotEmpty() }
        if (isFilled && canAutoSub) {
            canAutoSub = false
            submitCode()
        }
    }

    override fun setIncorrectCodeError() {
        stateFlowMutable.update {
            it.copy(codeError = R.string.check_code_error_message_incorrect_code)
        }
    }

    override fun pasteCode(code: String) {
        // Copies characters into slots from the start and stops at the shorter length, so pasting
        // "12" into four slots changes only the first two.
        val lastIndex = codeDigits.lastIndex
        if (lastIndex >= 0) {
            for (index in 0..lastIndex) {
                codeDigitsMutable[index] = code.getOrNull(index)?.toString() ?: break
            }
        }

        stateFlowMutable.update {
            it.copy(codeError = null)
        }
        // Unlike setDigitAt, this auto-submits without checking that every slot is filled; for
        // SPECIAL input, submitCode then sets an error if any slot is still empty.
        if (canAutoSub) {
            canAutoSub = false
            submitCode()
        }
    }

    override fun setLoading(loading: Boolean) {
        stateFlowMutable.update {
            it.copy(isResendLoading = loading)
        }
    }
}
