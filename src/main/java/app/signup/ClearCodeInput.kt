/*
 * Resets the resend countdown: blanks the timeout text, re-enables sending a code, and clears the
 * verification screen's timer.
 */
package app.signup

import kotlinx.coroutines.flow.update

internal class ClearCodeInput(
    private val component: RealSignUpFlowComponent
) : () -> Unit {

    override fun invoke() {
        component.mutableState.update { it.copy(sendCodeTimeOut = "", canSendCode = true) }

        component.enterCodeChild?.component?.updateTimeLeft("")
    }
}
