/*
 * Provides four composable text labels for sign-in controls, each built once as a lambda inside a
 * private nested object and exposed through a public property of the outer object. Three take a
 * RowScope receiver so they can be passed as row-based slot content. The email-or-login label
 * takes no receiver. All of them use the app font family and localized string resources.
 */
package app.credentials.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import com.welteza.app.kz.R

object CredentialsSignInButtons {

    /**
     * Reading this property returns the nested object's stored lambda, so every caller gets the
     * same function instance.
     */
    val registrationLabel: @Composable RowScope.() -> Unit =
        RegistrationLabel.instance

    /**
     * Unlike the other three, this label has no RowScope receiver, so it fits plain composable
     * slots.
     */
    val emailOrLoginLabel: @Composable () -> Unit =
        EmailOrLoginLabel.instance

    val forgotPasswordLabel: @Composable RowScope.() -> Unit =
        ForgotPasswordLabel.instance

    val loginWithSmsLabel: @Composable RowScope.() -> Unit =
        LoginWithSmsLabel.instance

    private object RegistrationLabel {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.registration),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
            )
        }
    }

    private object EmailOrLoginLabel {
        val instance: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.email_or_login),
                fontSize = 16.sp,
                fontFamily = AppFonts.fontFamily,
            )
        }
    }

    private object ForgotPasswordLabel {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.forgot_password_question),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp,
                fontFamily = AppFonts.fontFamily,
            )
        }
    }

    private object LoginWithSmsLabel {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.login_with_sms),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
            )
        }
    }
}
