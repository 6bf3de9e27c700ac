package app.signup

/**
 * Forwards the resend-code action to the flow with a null argument.
 */
class RetryAction(private val component: RealSignUpFlowComponent) : () -> Unit {
    override fun invoke() {
        component.repeatCodeRequest(null)
    }
}
