/*
 * Renders the phone step from the component's state flow and sends every input back to the
 * component. Typing goes to onUpdatePhone. The keyboard Done action and the continue button both
 * clear focus and then call onContinueClick. Tapping the field toggles the country sheet, which is
 * shown while isPhoneSheetEnabled is true.
 */
package app.phonesignup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.phonedialog.PhoneDialog
import app.theme.LocalAppColors
import app.ui.input.ActionButton
import app.ui.input.PhoneTextField
import app.ui.theme.AppFonts
import com.welteza.app.kz.R

/**
 * Phone step of sign-up, laid out like the phone step of sign-in.
 */
@Composable
fun PhoneSignUpUi(
    component: PhoneSignUpComponent,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.padding(16.dp)) {
        // Collected inside the column, so each new state recomposes it with the latest phone,
        // error and loading values.
        val state by component.state.collectAsState()
        val focusManager = LocalFocusManager.current

        Text(
            text = stringResource(id = R.string.enter_phone),
            color = LocalAppColors.current.color3,
            fontSize = 16.sp,
            fontFamily = AppFonts.fontFamily,
            lineHeight = 19.2.sp,
        )
        // The field is enabled only when isCodeSelectionAvailable is true.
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
        // The spinner follows state.isLoading, which the component changes through setLoading.
        ActionButton(
            onClick = {
                focusManager.clearFocus(force = false)
                component.onContinueClick()
            },
            text = stringResource(id = R.string.continue_2),
            modifier = Modifier.fillMaxWidth(),
            isLoading = state.isLoading
        )

        if (state.isPhoneSheetEnabled) {
            // The !! relies on the interface rule that countrySheet is non-null whenever
            // isPhoneSheetEnabled can become true.
            PhoneDialog(component = component.countrySheet!!)
        }
    }
}
