/*
 * Feeds pin pad input into the quick login view model's pinCodeState and starts a pin check once
 * four digits are entered. A logout click opens the logout dialog, and a biometric click posts an
 * Event on the view model's event source.
 */
package app.ui.quickLogin

import com.welteza.app.kz.R
import com.welteza.app.model.Event
import com.welteza.app.model.LoginBy
import com.welteza.app.model.incrementUnsuccessfulLoginAttempt
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.ui.qlQuickLogin.QuickLoginFragment
import com.welteza.app.widget.PinCodeView
import app.common.util.getStringOrEmpty
import kotlinx.coroutines.launch

class PinCodeInputListener(
    private val fragment: QuickLoginFragment
): PinCodeView.PinCodeListener {

    override fun onLogoutClick() {
        fragment.quickLoginViewModel.showLogoutDialog()
    }

    override fun onDigitClick(digit: Char) {
        with(fragment.quickLoginViewModel) {
            with(pinCodeState) {
                val newText = value + digit
                // A digit that would make the code longer than four is dropped, so input is
                // ignored while a full code is being checked or shown as an error.
                if (newText.length <= 4) {
                    value = newText

                    if (value.length == 4) {
                        if (quickLoginBundle.quickLogin.pinCode != value) {
                            // A wrong code counts one failed attempt. With 2 attempts remaining,
                            // the toast is the message text followed by " 2". At zero or below,
                            // WannaAddCharacterDelay runs instead, and showError runs in both
                            // cases.
                            val remainingUnsuccessfulAttempts = incrementUnsuccessfulLoginAttempt()
                            if (remainingUnsuccessfulAttempts <= 0) {
                                launch { WannaAddCharacterDelay(fragment.quickLoginViewModel).run() }
                            } else {
                                val message = application.getStringOrEmpty(R.string.quick_login_remaining_attempts_message) +
                                        " " + remainingUnsuccessfulAttempts
                                postUiMessage(ToastUIMessage(message))
                            }
                            launch { showError() }
                        } else {
                            launch { login(250, LoginBy.PIN_CODE) }
                        }
                    }
                }
            }
        }
    }

    override fun onBiometricClick() {
        fragment.quickLoginViewModel.eventsSource.postValue(Event)
    }

    override fun removeLast() {
        with(fragment.quickLoginViewModel) {
            with(pinCodeState) {
                val oldText = value
                if (oldText.isNotEmpty()) {
                    value = oldText.dropLast(1)
                }
            }
        }
    }
}
