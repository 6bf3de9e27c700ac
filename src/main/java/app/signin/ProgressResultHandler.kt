/*
 * Completion callback for a stack pop. If the pop did not complete, it leaves authorization with
 * no login and no bundle; if it did, it clears the verification child reference.
 */
package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent

import app.navigation.NavigationEvent

class ProgressResultHandler(
    private val component: RealMessageSignInFlowComponent
) : Function1<Boolean, Unit> {
    override fun invoke(isCompleted: Boolean) {
        if (!isCompleted) {
            component.sendNavCommand(NavigationEvent.ExitAuthorization(null, null))
        } else {
            component.verificationChild = null
        }
    }
}
