/*
 * Click action that forwards to the component's onForgotPassword handler.
 */
package app.credentials.signin

internal class OnPasswordRecoveryReference(
    private val viewModel: CredentialsSignInFlowComponent
) : () -> Unit {
    override fun invoke() {
        viewModel.onForgotPassword()
    }
}
