/*
 * Holds a composable lambda that shows the localized enter-code prompt as 16sp text in the app
 * font family.
 */
package app.codeinput

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import com.welteza.app.kz.R

val enterCodeContent: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.enter_code),
        fontSize = 16.sp,
        fontFamily = AppFonts.fontFamily
    )
}
