/*
 * Click action that asks the component to flip password visibility.
 */
package app.credentials.signin

internal class TogglePasswordVisibilityReference(
    private val viewModel: CredentialsSignInFlowComponent
) : () -> Unit {
    override fun invoke() {
        viewModel.togglePasswordVisibility()
    }
}
