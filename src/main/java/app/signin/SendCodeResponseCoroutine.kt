package app.signin

import com.arkivanov.decompose.router.stack.pushNew

fun sendCodeResponseCoroutine(component: MessageSignInFlowComponent) {
    // The Verification config takes the phone number formatted at call time.
    component.stack.pushNew(
        MessageSignInFlowComponent.ChildConfig.Verification(
            component.stateFlow.value.formattedPhoneNumber
        )
    )
}
