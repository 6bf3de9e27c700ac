/*
 * Contract between the phone sign-in screen and its logic: the UI reads state and sends each user
 * action back through these calls.
 */
package app.auth.phonesignin

import app.phonedialog.RealPhoneDialogComponent
import app.ui.base2.StateHolder

interface PhoneMessageSignInComponent : StateHolder<PhoneMessageSignInState> {
    /**
     * The UI shows this sheet only while isPhoneSheetEnabled is true, and then assumes it is
     * non-null.
     */
    val countrySheet: RealPhoneDialogComponent?

    fun onContinueClick()

    fun onUpdatePhone(phone: String)

    fun setPhoneSheetVisible(visible: Boolean)

    fun togglePhoneSheet()

    fun openCredentialsSignIn()

    fun openSignUp()
}
