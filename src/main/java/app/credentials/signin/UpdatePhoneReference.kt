/*
 * Passes each phone edit unchanged to the component's updatePhone.
 */
package app.credentials.signin

internal class UpdatePhoneReference(
    private val viewModel: CredentialsSignInFlowComponent
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updatePhone(value)
    }
}
