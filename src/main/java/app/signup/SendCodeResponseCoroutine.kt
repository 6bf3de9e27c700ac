/*
 * Pushes the verification screen for the current formatted phone number onto the navigation stack.
 */
package app.signup

import com.arkivanov.decompose.router.stack.pushNew

private fun RealSignUpFlowComponent.sendCodeResponseCoroutine() {

    navigation.pushNew(
        RealSignUpFlowComponent.ChildConfig.VerificationConfig(state.value.formattedPhoneNumber)
    )
}
