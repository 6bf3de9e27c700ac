/*
 * Draws the phone-number sign-in screen from the component's state flow and sends every user
 * action back to the component. A padded column stacks a heading, the phone field, the continue
 * button and a password-login link, with a registration link pinned to the bottom. The country
 * sheet is drawn last, only when the state enables it. Both the keyboard's Done action and the
 * continue button clear focus before calling onContinueClick, so the keyboard closes before
 * submission starts.
 */
package app.auth.phonesignin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.phonedialog.PhoneDialog
import app.theme.LocalAppColors
import app.ui.input.ActionButton
import app.ui.input.PhoneTextField
import app.ui.keyboard.keyboardAsState
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import com.welteza.app.kz.R

@Composable
fun PhoneMessageSignInUi(
    component: PhoneMessageSignInComponent,
    modifier: Modifier = Modifier
) {
    // The 16dp padding is added after the caller's modifier, so it sits inside any size or
    // background the caller sets.
    Column(
        modifier = modifier.padding(16.dp)
    ) {
        // Every state emission recomposes the column, so the field, error, loading flag and sheet
        // visibility always show the latest snapshot.
        val state by component.state.collectAsState()
        val focusManager = LocalFocusManager.current
        val keyboardState by keyboardAsState()

        // Keying on keyboardState restarts the effect only when the keyboard state changes, not on
        // every recomposition.
        LaunchedEffect(keyboardState) {
            // Drop focus once the keyboard is hidden
            if (keyboardState.ordinal == 1) {
                // With force false, a focused element that has captured focus may keep it.
                focusManager.clearFocus(force = false)
            }
        }

        Text(
            text = stringResource(id = R.string.enter_phone),
            color = LocalAppColors.current.color3,
            fontSize = 16.sp,
            fontFamily = AppFonts.fontFamily,
            lineHeight = 19.2.sp,
        )
        // imeActionNext is false, so the keyboard's Done continues like the button.
        PhoneTextField(
            value = state.phone,
            onValueChange = component::onUpdatePhone,
            countryInfo = state.countryInfo,
            enabled = state.isCodeSelectionAvailable,
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth(),
            onClick = component::togglePhoneSheet,
            imeActionNext = false,
            onDoneClick = {
                focusManager.clearFocus(force = false)
                component.onContinueClick()
            },
            errorRes = state.phoneError,
        )
        // This clears focus and continues in the same order as the Done action above, so both ways
        // of submitting behave the same.
        ActionButton(
            onClick = {
                focusManager.clearFocus(force = false)
                component.onContinueClick()
            },
            text = stringResource(id = R.string.continue_2),
            modifier = Modifier.fillMaxWidth(),
            isLoading = state.isLoading
        )

        // The test tag lets UI tests find this button by that string.
        TextButton(
            onClick = component::openCredentialsSignIn,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .testTag("open_credentials_sign_in"),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.textButtonColors(contentColor = AppColors.borderColor),
            contentPadding = PaddingValues(vertical = 12.dp),
            content = SignInButtons.passwordLoginButtonContent
        )
        // Inside the Column, fillMaxSize takes the height left after the earlier children.
        // BottomCenter alignment then pushes the registration link to the bottom of the screen.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // navigationBarsPadding keeps the link above the system navigation bar.
            TextButton(
                onClick = component::openSignUp,
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.textButtonColors(contentColor = AppColors.borderColor),
                contentPadding = PaddingValues(vertical = 12.dp),
                content = SignInButtons.registrationButtonContent
            )
        }

        if (state.isPhoneSheetEnabled) {
            // The !! throws if the component enables the sheet while countrySheet is null, so the
            // two must stay in step.
            PhoneDialog(component = component.countrySheet!!)
        }
    }
}
