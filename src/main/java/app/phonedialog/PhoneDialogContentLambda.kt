/*
 * Composable block that captures the dialog's inputs and, when invoked, forwards them to
 * PhoneDialogContent.
 */
package app.phonedialog

import androidx.compose.runtime.Composable
import com.welteza.app.model.CountryInfo
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.collections.immutable.ImmutableList

private class PhoneDialogContentLambda(
    private val searchQuery: String,
    private val onSearchQueryChange: (String) -> Unit,
    private val phoneCodes: ImmutableList<CountryInfo>,
    private val onCountrySelect: (CountryInfo) -> Unit,
    private val onDismiss: () -> Unit,
    private val colors: PaddingValues,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match PhoneDialogContent's parameter
        // list, and the PaddingValues field named colors goes last.
        PhoneDialogContent(
            searchQuery,
            onSearchQueryChange,
            phoneCodes,
            onCountrySelect,
            onDismiss,
            colors
        )
    }
}
