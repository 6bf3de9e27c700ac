/*
 * Requests a fresh code on resend by passing null to repeatCodeRequest.
 */
package app.signin


import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent
class ResendHandler(private val component: RealMessageSignInFlowComponent) : () -> Unit {
    override fun invoke() {
        component.repeatCodeRequest(null)
    }
}
