/*
 * Handles the phone entry's alternate action: with auto-send enabled it resets the flow, otherwise
 * it navigates to credentials sign-in with the typed phone number.
 */
package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent
import app.navigation.NavigationEvent

class PhoneInputHandler(private val component: RealMessageSignInFlowComponent) : (String) -> Unit {
    override fun invoke(phone: String) {
        if (component.autoSendEnabled) {
            component.reset()
        } else {
            val navigationEvent = NavigationEvent.OpenCredentialsSignIn(phoneNumber = phone)
            component.sendNavCommand(navigationEvent)
        }
    }
}
