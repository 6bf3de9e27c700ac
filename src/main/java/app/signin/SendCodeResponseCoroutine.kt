package app.signin

import com.arkivanov.decompose.router.stack.c0_2

fun sendCodeResponseCoroutine(component: MessageSignInFlowComponent) {
    // The Verification config takes the phone number formatted at call time.
    c0_2.b(
        component.stack,
        MessageSignInFlowComponent.ChildConfig.Verification(
            component.stateFlow.value.formattedPhoneNumber
        )
    )
}
