/*
 * Contract of the sign-in code entry screen. It exposes screen state, a one-off event stream, the
 * phone number and per-digit entries, plus calls to edit, submit or resend the code and to set
 * error and loading flags.
 */
package app.codeinput

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.base2.SharedFlowHolder
import app.ui.base2.StateHolder

interface VerificationMessageSignInComponent :
    StateHolder<VerificationMessageSignInState>, SharedFlowHolder<VerificationMessageSignInEvent> {
    val phoneNumber: String
    val codeDigits: SnapshotStateList<String>
    fun repeatCode()
    fun setResendAvailable(isMessageResendAvailable: Boolean)
    fun updateTimeLeft(timeLeft: String)
    fun setDigitAt(index: Int, symbol: String)
    fun pasteCode(code: String)
    fun submitCode()
    fun setFullCode(code: String)
    fun setIncorrectCodeError()
    fun setLoading(loading: Boolean)
}
