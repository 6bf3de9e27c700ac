/*
 * Wraps the flow component's createChild as a plain (config, context) function, so code that
 * expects a screen factory builds each screen's content through the component.
 */
package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent
import com.arkivanov.decompose.ComponentContext

class ChildCreatorRef(private val component: RealMessageSignInFlowComponent) : (RealMessageSignInFlowComponent.ChildConfig, ComponentContext) -> MessageSignInFlowController.ScreenContent {
    override fun invoke(config: RealMessageSignInFlowComponent.ChildConfig, componentContext: ComponentContext): MessageSignInFlowController.ScreenContent =
        component.createChild(config, componentContext)
}
