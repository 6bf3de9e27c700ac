/*
 * Holds the label content for the two text buttons on the sign-in screen, written as RowScope
 * lambdas to match TextButton's content slot.
 */
package app.auth.phonesignin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import com.welteza.app.kz.R

internal object SignInButtons {
    /**
     * Each val holds one lambda instance, so every recomposition passes the same content object.
     * This label uses 16sp.
     */
    val passwordLoginButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.login_with_password),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
        )
    }

    /**
     * The registration label is smaller than the password label, at 14sp versus 16sp.
     */
    val registrationButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.registration),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
        )
    }
}
