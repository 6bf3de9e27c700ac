/*
 * Adds an animated selection icon to a column while the session text is non-empty; tapping it
 * sends an empty string to the fragment's session update handler.
 */
package app.authorization.sessionsignin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.checkbox.SelectionIcon

internal class BetTextVisibilityLambda(
    private val state: State<SessionSignInState>,
    private val fragment: SuccessDialogFragment,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // Visibility reads state.value, so it is checked again on each recomposition and animates
        // in or out as the text changes.
        AnimatedVisibility(visible = state.value.sessionText.isNotEmpty()) {
            SelectionIcon(
                onClick = {
                    fragment.onSessionUpdate("")
                },
                checked = true
            )
        }
    }
}
