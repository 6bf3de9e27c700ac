package app.confirmpin

import com.welteza.app.widget.PinCodeView

/**
 * Builds the keypad state of the PIN confirmation step from the typed code and its status.
 * Backspace shows only once a digit is typed; biometric entry is never offered while a PIN is
 * being confirmed.
 */
class ConfirmPinCodeUiState {
    fun getViewState(code: String, status: PinCodeView.PinCodeState.Status): PinCodeView.PinCodeState =
        PinCodeView.PinCodeState(
            pinCode = code,
            status = status,
            showLogoutButton = false,
            showDeleteButton = code.isNotBlank(),
            showBiometricsButton = false,
        )
}
