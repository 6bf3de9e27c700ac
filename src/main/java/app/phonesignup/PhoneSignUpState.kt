/*
 * Immutable screen state of the phone step: the number, its country, an optional error string
 * resource, and the picker and loading flags.
 */
package app.phonesignup

import androidx.annotation.StringRes
import com.welteza.app.model.CountryInfo

data class PhoneSignUpState(
    val phone: String,
    @StringRes val phoneError: Int? = null,
    val countryInfo: CountryInfo,
    val isCodeSelectionAvailable: Boolean,
    val isPhoneSheetEnabled: Boolean = false,
    val isLoading: Boolean = false,
)
