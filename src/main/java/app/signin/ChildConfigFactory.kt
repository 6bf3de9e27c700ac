/*
 * Supplies the starting child configuration list for the sign-in flow, which holds only the phone
 * entry child.
 */
package app.signin


import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent
object ChildConfigFactory : () -> List<RealMessageSignInFlowComponent.ChildConfig> {
    override fun invoke(): List<RealMessageSignInFlowComponent.ChildConfig> = listOf(RealMessageSignInFlowComponent.ChildConfig.PhoneChild)
}
