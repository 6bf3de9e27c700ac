/*
 * Keyboard action that moves focus downward, so the keyboard's Next key takes the user from this
 * field to the one below it.
 */
package app.credentials.signin

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class KeyboardActionLambda(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down)
    }
}
