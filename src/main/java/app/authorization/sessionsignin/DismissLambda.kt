/*
 * Clears focus without forcing it, then starts the fragment's session sign-in.
 */
package app.authorization.sessionsignin

import androidx.compose.ui.focus.FocusManager

internal class DismissLambda(
    private val focusManager: FocusManager,
    private val fragment: SuccessDialogFragment,
): Function0<Unit> {

    override operator fun invoke() {
        focusManager.clearFocus(false)
        fragment.onSessionSignIn()
    }
}
