/*
 * Shows a field's error message as 12 sp red text in the app font.
 */
package app.credentials.signin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui.theme.AppFonts

@Composable
internal fun SimpleTextField_ErrorTextContent(errorResId: Int?) {
    // A null id becomes an empty string, so the Text is still composed but shows no message.
    val error = errorResId?.let { stringResource(it) }.orEmpty()
    Text(
        text = error,
        color = LocalAppColors.current.accentRed,
        fontSize = 12.sp,
        fontFamily = AppFonts.fontFamily
    )
}
