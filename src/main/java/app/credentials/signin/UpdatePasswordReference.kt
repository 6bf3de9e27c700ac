/*
 * Passes each password edit unchanged to the component's updatePassword.
 */
package app.credentials.signin

internal class UpdatePasswordReference(
    private val viewModel: CredentialsSignInFlowComponent
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updatePassword(value)
    }
}
