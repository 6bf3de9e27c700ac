/*
 * Reacts to a confirmed phone number by either reopening verification for a number whose code was
 * already requested or storing the new number and requesting a code.
 */
package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent
import com.arkivanov.decompose.router.stack.push
import kotlinx.coroutines.flow.update

class PhoneChangeHandler(private val component: RealMessageSignInFlowComponent) : (String, String) -> Unit {
    override fun invoke(newNumber: String, uiNumber: String) {
        val currentState = component.state.value
        // The code for this number is already requested: go straight to verification
        if (currentState.targetPhone == newNumber && !currentState.sendCodeFirstTime) {
            val verificationConfig = RealMessageSignInFlowComponent.ChildConfig.Verification(uiNumber)
            component.stack.push(verificationConfig)
        } else {
            // State is updated before sendCodeRequest is called; a different number, or the same
            // number before any code was sent, takes this path.
            component.mutableState.update { it.copy(formattedPhoneNumber = uiNumber, targetPhone = newNumber) }
            component.sendCodeRequest()
        }
    }
}
