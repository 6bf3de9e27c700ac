package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent as MessageSignInFlowComponent

import com.arkivanov.decompose.router.stack.pushNew

fun sendCodeResponseCoroutine(component: MessageSignInFlowComponent) {
    // The Verification config takes the phone number formatted at call time.
    component.stack.pushNew(
        MessageSignInFlowComponent.ChildConfig.Verification(
            component.state.value.formattedPhoneNumber
        )
    )
}
