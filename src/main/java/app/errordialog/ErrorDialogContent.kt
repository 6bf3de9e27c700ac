/*
 * Declares the error dialog composable taking a title, dismiss callback and modifier.
 */
package app.errordialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ErrorDialogContent(
    title: String,
    handleDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
}
