/*
 * Passes each login edit unchanged to the component's updateLogin.
 */
package app.credentials.signin

internal class UpdateLoginReference(
    private val viewModel: CredentialsSignInFlowComponent
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateLogin(value)
    }
}
