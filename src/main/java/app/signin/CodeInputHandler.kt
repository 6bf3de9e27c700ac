/*
 * Checks a submitted verification code in the component's coroutine scope, once a code has been
 * sent.
 */
package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent
import kotlinx.coroutines.launch

class CodeInputHandler(private val component: RealMessageSignInFlowComponent) : (String) -> Unit {
    override fun invoke(code: String) {
        val sendCodeResponse = component.state.value.sendCodeResponse
        if (sendCodeResponse != null) {
            val verificationChild = component.verificationChild
            val verificationState = verificationChild?.enterCodeComponent?.state?.value
            // A null state, as when no verification child exists, still passes this test; only
            // isLoading == true skips the launch, so a check already running is not started twice.
            if (verificationState?.isLoading != true) {
                component.scope.launch {
                    checkCodeRequestCoroutine(component, code, sendCodeResponse)
                }
            }
        }
    }
}
