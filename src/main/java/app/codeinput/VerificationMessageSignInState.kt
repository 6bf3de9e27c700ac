/*
 * Immutable screen snapshot; codeError holds a string resource id, or null when no error is shown.
 */
package app.codeinput

import com.welteza.app.remote.model.CodeInputTypeRemote

data class VerificationMessageSignInState(
    val codeInputTypeRemote: CodeInputTypeRemote,
    val isMessageResendAvailable: Boolean,
    val resendTimeout: String,
    val simpleCode: String,
    val codeError: Int?,
    val isResendLoading: Boolean,
    val isLoading: Boolean,
)
