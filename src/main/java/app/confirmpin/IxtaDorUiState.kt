package app.confirmpin

import com.welteza.app.uiCore.widget.PinCodeView

/**
 * Builds the keypad state of the PIN confirmation step from the typed code and its status.
 * Backspace shows only once a digit is typed; biometric entry is never offered while a PIN is
 * being confirmed.
 */
class IxtaDorUiState {
    fun getViewState(code: String, status: PinCodeView.ViewState.Status): PinCodeView.ViewState =
        PinCodeView.ViewState(
            code = code,
            status = status,
            removeVisible = code.isNotBlank(),
            biometricVisible = false,
        )
}
