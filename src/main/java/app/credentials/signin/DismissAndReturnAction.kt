/*
 * Click action that clears focus without forcing it and then calls onSignIn, the same steps as
 * DismissAndGoAction.
 */
package app.credentials.signin

import androidx.compose.ui.focus.FocusManager

internal class DismissAndReturnAction(
    private val focusManager: FocusManager,
    private val viewModel: CredentialsSignInFlowComponent
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(force = false)
        viewModel.onSignIn()
    }
}
