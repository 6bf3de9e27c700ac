/*
 * Renders the sign-up form from the state flow of a RegistrationView and routes each edit and the
 * register click back to it. The state is collected as Compose state, so every new FormSignUpState
 * recomposes the fields. The loading flag disables every input, and the promo field also locks
 * once the promo is activated. Focus is cleared both when register is pressed and whenever the
 * keyboard reports it has closed.
 */
package app.signup2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.keyboard.KeyboardState
import app.ui.keyboard.keyboardAsState
import app.checkbox.RenderHtml
import app.ui.theme.AppFonts
import app.ui.text.AppPalette
import app.ui.input.ActionButton
import app.ui.input.AgreementCheckbox
import app.ui.input.EmailField
import app.ui.input.TextInputField
import app.theme.AppColors
import com.welteza.app.kz.R
import androidx.compose.ui.graphics.Color

@Composable
fun FormSignUpUi(
    component: RegistrationView,
    modifier: Modifier = Modifier
) {
    val state by component.state.collectAsState()
    // This holds the focus manager, not the keyboard state, and is used only to clear focus.
    val keyboard = LocalFocusManager.current
    // Read as state, so any change restarts the LaunchedEffect below, keyed on this value.
    val keyboardState by keyboardAsState()

    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The heading embeds the bundle's uiPhone in a string resource and renders it as HTML. Its
        // line height is 1.2 × 16 = 19.2 sp.
        RenderHtml(
            text = stringResource(
                R.string.finish_registration_with_phone,
                component.registrationBundle.uiPhone
            ),
            style = TextStyle(
                color = AppColors.LocalAppColors.current.color3,
                fontSize = 16.sp,
                fontFamily = AppFonts.fontFamily,
                lineHeight = (1.2 * 16).sp,
            )
        )

        EmailField(
            value = state.email,
            onValueChange = component::onEmailUpdate,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            errorRes = state.emailError,
            isEnabled = !state.isLoading
        )

        // The promo code is free text, because isDigitsOnly is false.
        TextInputField(
            value = state.promoCode,
            onValueChange = component::onPromoChange,
            singleLine = true,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            errorResId = state.promoError,
            isDigitsOnly = false,
            enabled = !state.isLoading && !state.isPromoActivated
        )

        AgreementCheckbox(
            checked = state.isTCAccepted,
            onCheckedChange = component::onTCCheckedStateChange,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            isEnabled = !state.isLoading
        )

        ActionButton(
            onClick = {
                keyboard.clearFocus()
                component.onRegisterClick()
            },
            text = stringResource(R.string.register),
            modifier = Modifier
                .padding(vertical = 32.dp)
                .fillMaxWidth(),
            isLoading = state.isLoading,
            containerColor = AppPalette.buttonColor,
            contentColor = Color.White
        )
    }

    // Drop input focus once the keyboard is hidden.
    LaunchedEffect(keyboardState) {
        // The effect restarts on every keyboard state change; only Closed clears focus, and
        // Opened leaves it as is.
        if (keyboardState == KeyboardState.Closed) {
            keyboard.clearFocus()
        }
    }
}
