/*
 * Dismiss callback that launches a coroutine to hide the sheet and calls the component's onDismiss
 * once hide() returns.
 */
package app.phonedialog

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class HideSelfReference(
    private val sheetState: SheetState,
    private val component: PhoneDialogComponent,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
            component.onDismiss()
        }
    }
}
