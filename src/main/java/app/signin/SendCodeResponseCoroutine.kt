/*
 * Opens the verification screen by pushing a Verification config that carries the formatted phone
 * number read from the component's current state.
 */
package app.signin

import com.welteza.app.ui.authorization.flows.message_sign_in.RealMessageSignInFlowComponent

import com.arkivanov.decompose.router.stack.pushNew

fun sendCodeResponseCoroutine(component: RealMessageSignInFlowComponent) {
    component.stack.pushNew(
        RealMessageSignInFlowComponent.ChildConfig.Verification(
            component.state.value.formattedPhoneNumber
        )
    )
}
