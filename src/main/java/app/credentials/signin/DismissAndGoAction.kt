/*
 * Click action that clears keyboard focus without forcing it, then asks the component to sign in.
 */
package app.credentials.signin

import androidx.compose.ui.focus.FocusManager

internal class DismissAndGoAction(
    private val focusManager: FocusManager,
    private val viewModel: CredentialsSignInFlowComponent
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(force = false)
        viewModel.onSignIn()
    }
}
