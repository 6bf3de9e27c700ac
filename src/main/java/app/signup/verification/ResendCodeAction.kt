package app.signup.verification

/**
 * Forwards to the component's repeatCode and holds no state of its own.
 */
class ResendCodeAction(
    private val receiver: VerificationSignUpComponent,
) : () -> Unit {
    override fun invoke() {
        receiver.repeatCode()
    }
}
