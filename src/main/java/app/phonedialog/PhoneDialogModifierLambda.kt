/*
 * Composable block that shows ErrorContent with the captured modifier each time it is invoked.
 */
package app.phonedialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PhoneDialogModifierLambda(
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ErrorContent(modifier = modifier)
    }
}
