package app.ui.input

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import com.welteza.app.kz.R

/**
 * Label of the enter button.
 */
public val EnterButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.enter_2), fontSize = 16.sp, fontFamily = AppFonts.fontFamily)
}
