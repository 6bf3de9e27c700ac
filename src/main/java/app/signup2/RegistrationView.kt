/*
 * The contract FormSignUpUi relies on: a FormSignUpState holder, a handler for each input, and the
 * registration bundle.
 */
package app.signup2

import app.ui.base2.StateHolder
import com.welteza.app.model.RegistrationBundle

interface RegistrationView : StateHolder<FormSignUpState> {
    fun onEmailUpdate(email: String)
    fun onPromoChange(promoCode: String)
    fun onTCCheckedStateChange(checked: Boolean)
    fun onRegisterClick()

    val registrationBundle: RegistrationBundle
}
