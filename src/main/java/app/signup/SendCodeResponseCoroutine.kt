package app.signup

import com.arkivanov.decompose.router.stack.b

/**
 * Opens verification for the formatted phone number held in state right now.
 */
private fun RealSignUpFlowComponent.sendCodeResponseCoroutine() {

    navigation.b(
        VerificationConfig(state.value.formattedPhoneNumber)
    )
}
