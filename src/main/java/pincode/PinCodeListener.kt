/*
 * Feeds PIN widget input into the fragment's view model. Digits are appended to pinState up to
 * four, and once the fourth arrives it navigates to confirmation with the code. Logout and
 * biometric clicks do nothing.
 */
package pincode

import com.welteza.app.model.navCmd.QLConfirmPinCodeNavCmd
import com.welteza.app.ui.qlCreatePinCode.CreatePinCodeFragment
import com.welteza.app.widget.PinCodeView

class PinCodeListener(private val fragment: CreatePinCodeFragment) : PinCodeView.PinCodeListener {

    override fun onLogoutClick() {}

    override fun onBiometricClick() {}

    override fun onDigitClick(digit: Char) {
        fragment.viewModel.apply {
            val newPinCode = this.pinState.value + digit

            // Digits beyond four are ignored. For example, pin 1234 plus 5 gives length 5, so
            // nothing changes.
            if (newPinCode.length <= 4) {
                pinState.value = newPinCode
                if (newPinCode.length == 4) {
                    navigate(QLConfirmPinCodeNavCmd(newPinCode))
                }
            }
        }
    }

    override fun removeLast() {
        fragment.viewModel.apply {
            val pinCode = this.pinState.value
            if (pinCode.isNotEmpty()) {
                pinState.value = pinCode.dropLast(1)
            }
        }
    }
}
