/*
 * Handles a country pick by reporting it to the component at once, then hiding the sheet in a
 * coroutine on the given scope.
 */
package app.phonedialog

import androidx.compose.material3.SheetState
import com.welteza.app.model.CountryInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CountrySelectedHandler(
    private val sheetState: SheetState,
    private val component: PhoneDialogComponent,
    private val scope: CoroutineScope,
) : (CountryInfo) -> Unit {
    override fun invoke(info: CountryInfo) {
        component.onCountrySelect(info)
        scope.launch {
            // hide() suspends until the sheet has finished hiding, so onDismiss runs only after
            // that.
            sheetState.hide()
            component.onDismiss()
        }
    }
}
