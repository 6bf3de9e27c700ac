/*
 * Shows a centered row with a prompt in the theme's secondary text color next to a sign-up text
 * button. The caller's modifier goes to the row, and tapping the button only calls onClick.
 */
package app.ui.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import com.welteza.app.kz.R

@Composable
fun AccountQuestionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.account_question),
            color = LocalAppColors.current.textSecondary,
            fontSize = 16.sp,
            fontFamily = AppFonts.fontFamily
        )
        // The prompt's color comes from LocalAppColors and so follows the current theme, while the
        // button's content color is fixed to AppColors.textColor.
        TextButton(
            onClick = onClick,
            colors = ButtonDefaults.textButtonColors(contentColor = AppColors.textColor),
        ) {
            Text(text = stringResource(R.string.sign_up))
        }
    }
}
