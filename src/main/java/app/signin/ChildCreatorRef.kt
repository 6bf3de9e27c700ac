package app.signin

import com.arkivanov.decompose.ComponentContext

/**
 * Passes each config and its context on to the component's createChild.
 */
class ChildCreatorRef(private val component: RealMessageSignInFlowComponent) : (RealMessageSignInFlowComponent.ChildConfig, ComponentContext) -> MessageSignInFlowComponent.MessageSignInChild {
    override fun invoke(config: RealMessageSignInFlowComponent.ChildConfig, componentContext: ComponentContext): MessageSignInFlowComponent.MessageSignInChild =
        component.createChild(config, componentContext)
}
