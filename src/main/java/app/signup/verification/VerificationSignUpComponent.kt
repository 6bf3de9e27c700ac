/*
 * Defines the contract of the sign-up code verification screen. State and one-off events come from
 * the holders it extends. The methods take user input, timer ticks and loading flags. digits keeps
 * one entry per code cell.
 */
package app.signup.verification

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.base2.SharedFlowHolder
import app.ui.base2.StateHolder

interface VerificationSignUpComponent :
    StateHolder<VerificationSignUpComponentState>,
    SharedFlowHolder<VerificationSignUpEvent> {
    fun updateTimeLeft(timeLeft: String)
    fun setCode(code: String)
    fun applyCode()
    fun repeatCode()
    fun setLoading(isLoading: Boolean)
    fun clearError()
    fun setDigit(index: Int, symbol: String)
    fun setResendLoading(isResendLoading: Boolean)
    fun fillDigits(code: String)
    val digits: SnapshotStateList<String>
    val phoneNumber: String
}
