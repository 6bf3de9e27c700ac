/*
 * Holds one immutable snapshot of the credentials sign-in screen: the entered phone, login and
 * password, an error string resource per field (null when there is none), and flags for loading,
 * visibility and sheets.
 */
package app.credentials.signin

import androidx.annotation.StringRes
import com.welteza.app.kz.R
import com.welteza.app.model.CountryInfo

data class CredentialsSignInState(
    val signInType: SignInType,
    val phone: String,
    @StringRes
    val phoneError: Int?,
    val countryInfo: CountryInfo,
    val canToggleCountrySheet: Boolean,
    val login: String,
    @StringRes
    val loginError: Int?,
    val password: String,
    val isPasswordVisible: Boolean,
    @StringRes
    val passwordError: Int?,
    val isPasswordRecoveryAvailable: Boolean,
    val isPhoneSheetEnabled: Boolean,
    val isLoading: Boolean,
    val isErrorSheetEnabled: Boolean,
) {
    /**
     * Each sign-in mode carries the string resource used as its title.
     */
    sealed class SignInType(@StringRes val titleRes: Int) {
        data object LoginType : SignInType(titleRes = R.string.login_with_phone)
        data object PhoneType : SignInType(titleRes = R.string.login_with_login)
    }
}
