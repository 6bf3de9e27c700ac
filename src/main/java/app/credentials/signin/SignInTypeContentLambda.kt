package app.credentials.signin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.ui.input.PhoneTextField

@Composable
internal fun CredentialsSignInContent_Row_SignInTypeContent(
    signInType: CredentialsSignInState.SignInType,
    viewModel: CredentialsSignInFlowComponent,
    focusManager: FocusManager,
    signInState: State<CredentialsSignInState>
) {
    // Only one input is shown at a time, so the hidden field's error is never rendered.
    when (signInType) {
        is CredentialsSignInState.SignInType.PhoneType -> {
            // The phone text comes through readState, while country, sheet flag and error read
            // signInState.value directly.
            val state = CredentialsSignInContent.readState(signInState = signInState)
            val currentState = signInState.value
            PhoneTextField(
                phone = state.phone,
                onValueChange = UpdatePhoneReference(viewModel),
                country = currentState.countryInfo,
                canToggleCountrySheet = currentState.canToggleCountrySheet,
                modifier = Modifier.fillMaxWidth(),
                countryPickerDismissAction = DismissDialogAction(focusManager, viewModel),
                exposedDropdownEnable = true,
                errorResId = currentState.phoneError
            )
        }

        is CredentialsSignInState.SignInType.LoginType -> {
            // No maxLength is passed, so the default Int.MAX_VALUE applies and login length is
            // unbounded.
            TextFieldContent(
                text = CredentialsSignInContent.readState(signInState = signInState).login,
                onValueChange = UpdateLoginReference(viewModel),
                errorResId = signInState.value.loginError
            )
        }
    }
}
