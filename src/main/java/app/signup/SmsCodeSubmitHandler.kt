package app.signup

import kotlinx.coroutines.launch

/**
 * Sends an entered SMS code for checking only when the flow holds a send-code response and code
 * entry is not already loading. Otherwise the code is ignored.
 */
class SmsCodeSubmitHandler(private val component: RealSignUpFlowComponent) : (String) -> Unit {
    override fun invoke(code: String) {
        val componentState = component.state.value
        componentState.sendCodeResponse?.let { sendCodeResponse ->
            val loadingOnSendCode = component.enterCodeChild?.component?.state?.value?.isLoading == true
            if (!loadingOnSendCode) {
                component.scope.launch {
                    component.handleCheckCodeRequest(code, sendCodeResponse)
                }
            }
        }
    }
}
