/*
 * Holds an immutable snapshot of the verification screen state. codeError is a string resource id,
 * and null means no error.
 */
package app.signup.verification

import androidx.annotation.StringRes
import com.welteza.app.remote.model.CodeInputTypeRemote

data class VerificationSignUpComponentState(
    val codeInputTypeRemote: CodeInputTypeRemote,
    val isMessageResendAvailable: Boolean,
    val isResendLoading: Boolean,
    val resendTimeout: String,
    val simpleCode: String,
    val isLoading: Boolean,
    @StringRes val codeError: Int?,
)
