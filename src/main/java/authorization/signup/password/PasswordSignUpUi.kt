/*
 * Renders the password step of sign-up as a title, a password field and a continue button, all
 * driven by the component's state flow. Edits and visibility toggles go straight to the component.
 * The keyboard's done action and the button both clear focus and then ask the component to apply
 * the password. Focus is also cleared whenever the keyboard reports that it has closed.
 */
package authorization.signup.password

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors.LocalAppColors
import app.ui.input.ActionButton
import app.ui.input.PasswordField
import app.ui.keyboard.KeyboardState
import app.ui.keyboard.keyboardAsState
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import com.welteza.app.kz.R
import androidx.compose.ui.graphics.Color

@Composable
fun PasswordComponentUi(
    component: PasswordSignUpComponent,
    modifier: Modifier = Modifier,
) {
    // Recomposes whenever the component's StateFlow emits, so every widget below reflects the
    // latest copy of the state.
    val state by component.state.collectAsState()
    val status by keyboardAsState()
    val focusManager = LocalFocusManager.current

    // Restarts each time the keyboard status changes, but only the Closed value clears focus, so
    // the field does not keep focus after the keyboard is dismissed.
    LaunchedEffect(status) {
        when (status) {
            KeyboardState.Closed -> focusManager.clearFocus()
            else -> Unit
        }
    }

    Column(
        modifier = modifier
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.set_password_title),
            fontSize = 16.sp,
            lineHeight = 19.2.sp,
            fontFamily = AppFonts.fontFamily,
            color = LocalAppColors.current.color3
        )

        // The field holds no text of its own: each keystroke goes to updatePassword and comes back
        // through state.password. The label gets the validation error resource id, which is null
        // while there is no error.
        PasswordField(
            value = state.password,
            onValueChange = { component.updatePassword(it) },
            onPasswordVisibilityChange = { component.togglePasswordVisibility() },
            hintRes = R.string.set_password_hint,
            isPasswordVisible = state.isPasswordVisible,
            onDone = {
                focusManager.clearFocus()
                component.applyPassword()
            },
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            label = state.passwordError
        )

        // Clearing focus before applyPassword hides the keyboard first. While isLoading is true
        // the button shows its loading look, and the component also ignores repeated applies.
        ActionButton(
            onClick = {
                focusManager.clearFocus()
                component.applyPassword()
            },
            text = stringResource(id = R.string.continue_2),
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            isLoading = state.isLoading,
            containerColor = AppColors.brandColor,
            contentColor = Color.White,
        )
    }
}
