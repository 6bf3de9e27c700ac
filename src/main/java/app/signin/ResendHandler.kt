package app.signin

class ResendHandler(private val component: RealMessageSignInFlowComponent) : () -> Unit {
    override fun invoke() {
        // Resend always passes null to repeatCodeRequest.
        component.repeatCodeRequest(null)
    }
}
