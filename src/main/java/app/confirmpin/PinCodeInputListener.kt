/*
 * Feeds pin pad input into the confirmation view model: each digit is appended to codeFlow, and
 * the fourth digit starts either the save or the error display.
 */
package app.confirmpin

import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.ui.qlConfirmPinCode.ConfirmPinCodeFragment
import com.welteza.app.widget.PinCodeView
import kotlinx.coroutines.launch

class PinCodeInputListener(private val fragment: ConfirmPinCodeFragment) : PinCodeView.PinCodeListener {
    fun onPinCodeReset() {}

    override fun onDigitClick(digit: Char) = onDigitEntered(digit)

    override fun onBiometricClick() {}

    override fun onLogoutClick() {}

    fun onDigitEntered(digit: Char) {
        with(fragment.viewModel) {
            val newCode = codeFlow.value + digit
            // Input past four digits is ignored, so with codeFlow at 1234 a fifth digit leaves the
            // code unchanged.
            if (newCode.length <= 4) {
                codeFlow.value = newCode

                if (newCode.length == 4) {
                    // A full code is saved only if it equals step1Code; otherwise a toast is
                    // posted and ShowErrorCoroutine resets the input.
                    if (newCode == step1Code) {
                        launch { SavePinCodeCoroutine(this@with, newCode) }
                    } else {
                        postUiMessage(ToastUIMessage(R.string.login_save_pin_pad_codes_do_not_match_message))
                        launch { ShowErrorCoroutine(this@with) }
                    }
                }
            }
        }
    }

    fun onCancel() {}

    override fun removeLast() {
        with(fragment.viewModel) {
            val oldCode = codeFlow.value
            // Deleting from an empty code does nothing.
            if (oldCode.isNotEmpty()) {
                codeFlow.value = oldCode.dropLast(1)
            }
        }
    }
}
