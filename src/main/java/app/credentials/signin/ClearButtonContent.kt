/*
 * Renders a 16 dp icon that clears a text field by sending an empty string to onTextChange; it
 * shows as checked while the text is non-empty.
 */
package app.credentials.signin

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.SelectionIcon

@Composable
internal fun SimpleTextField_clearButtonContent(
    onTextChange: (String) -> Unit,
    text: String
) {
    // Keyed on onTextChange, so the same click handler survives recompositions until the callback
    // changes.
    val onClick = remember(
        key1 = onTextChange,
        calculation = { ClearTextLambda(onValueChange = onTextChange) }
    )
    SelectionIcon(
        onClick = onClick,
        checked = text.isNotEmpty(),
        modifier = Modifier.size(16.dp)
    )
}
