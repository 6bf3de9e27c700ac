/*
 * Switches password login to the phone method when the method tab is enabled. Unless the password
 * field has focus, it then enables the phone input, puts its cursor after the last character,
 * focuses it and shows the keyboard.
 */
package app.login.password

import app.binding.LoginViaPasswordBinding
import app.common.util.setCursorPosition
import app.common.util.showKeyboard
import com.welteza.app.model.LoginMethod
import com.welteza.app.ui.loginViaPassword.LoginViaPasswordFragment

class LoginPhoneMethodAction(
    private val binding: LoginViaPasswordBinding,
    private val fragment: LoginViaPasswordFragment,
) : () -> Unit {

    override fun invoke() {
        // With the tab disabled nothing happens, not even the method change.
        if (!binding.methodTab.isEnabled) {
            return
        }

        fragment.viewModel.setLoginMethod(LoginMethod.WITH_PHONE)

        val binding = binding
        val passwordEditText = binding.passwordInput.internalEditText
        val phoneInput = binding.phoneInput
        val phoneEditText = phoneInput.internalEditText

        // If the password field is focused, only the method changes and focus is left there.
        if (!passwordEditText.isFocused) {
            phoneEditText
                .also {
                    phoneInput.isEnabled = true

                    it.setCursorPosition(
                        position = (it.text?.length ?: 0)
                    )
                }
                .also {
                    it.requestFocus()
                }
                .also {
                    it.showKeyboard()
                }
        }
    }
}
