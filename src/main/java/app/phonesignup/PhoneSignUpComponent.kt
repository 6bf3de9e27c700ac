package app.phonesignup

import app.phonedialog.RealPhoneDialogComponent
import app.ui.base2.StateHolder

/**
 * Phone step of sign-up: the number to which the sign-up code is sent.
 */
interface PhoneSignUpComponent : StateHolder<PhoneSignUpState> {
    /** Non-null whenever state.isPhoneSheetEnabled can become true. */
    val countrySheet: RealPhoneDialogComponent?

    fun onUpdatePhone(phone: String)

    fun onContinueClick()

    fun togglePhoneSheet()

    fun setLoading(isLoading: Boolean)
}
