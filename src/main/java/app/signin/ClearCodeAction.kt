/*
 * Resets the resend countdown: the state's timeout text is emptied, sending a code is allowed
 * again, and the verification screen's time-left label is cleared.
 */
package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent

import kotlinx.coroutines.flow.update

class ClearCodeAction(
    private val component: RealMessageSignInFlowComponent
) : Function0<Unit> {
    override fun invoke() {
        component.mutableState.update { it.copy(sendCodeTimeout = "", canSendCode = true) }
        component.verificationChild?.enterCodeComponent?.updateTimeLeft("")
    }
}
