/*
 * Click action that clears focus without forcing it, then toggles the phone sheet; the phone field
 * uses it as its onClick.
 */
package app.credentials.signin

import androidx.compose.ui.focus.FocusManager

internal class DismissDialogAction(
    private val focusManager: FocusManager,
    private val viewModel: CredentialsSignInFlowComponent
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(force = false)
        viewModel.togglePhoneSheet()
    }
}
