/*
 * Click action that asks the component to switch sign-in to phone.
 */
package app.credentials.signin

internal class OnMessageSignInReference(
    private val viewModel: CredentialsSignInFlowComponent
) : () -> Unit {
    override fun invoke() {
        viewModel.onSwitchToPhone()
    }
}
