/*
 * Immutable snapshot of the phone sign-in screen. Changes are made by copying it, and the UI
 * redraws from each new copy.
 */
package app.auth.phonesignin

import com.welteza.app.model.Captcha
import com.welteza.app.model.CountryInfo
import com.welteza.app.model.MobileServiceType
import com.welteza.app.model.SendCodeResponse

/**
 * phoneError is passed to PhoneTextField as errorRes, and isLoading drives the continue button's
 * spinner.
 */
data class PhoneMessageSignInState(
    val phone: String,
    val phoneError: Int?,
    val countryInfo: CountryInfo,
    val isCodeSelectionAvailable: Boolean,
    val isPhoneSheetEnabled: Boolean,
    val isLoading: Boolean,
    val sendCodeFirstTime: Boolean,
    val captcha: Captcha?,
    val sendCodeResponse: SendCodeResponse?,
    val mobileServiceType: MobileServiceType?,
)
