/*
 * Holds the state of the phone sign-in step and checks the entered phone before handing it to the
 * caller to send a code. The init block builds one MutableStateFlow from the passed phone, or from
 * the last login's phone, and resolves its country with findCountry. It creates a country-picker
 * child only when auto-detection is on. onUpdatePhone normalizes each edit and derives the country
 * again, while onContinueClick checks the phone against the selected country. Every change is made
 * through state.update, so observers always receive a new copy.
 */
package app.auth.phonesignin

import app.common.util.prependPlus
import app.contracts.LoginStorage
import app.domain.auth.CountryRepository
import app.domain.auth.getDefaultCountry
import app.navigation.NavigationEvent
import app.phonedialog.RealPhoneDialogComponent
import app.ui.base2.BaseComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.welteza.app.BaseApplication
import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.formatPhone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * onCodeSendRequest receives the clean phone and its formatted form, and onCredentialsSignIn
 * receives the stored phone as it is.
 */
class PhoneLoginComponent(
        componentContext: ComponentContext,
        phone: String,
        loginStorage: LoginStorage,
        private val phoneHelper: CountryRepository,
        private val onCredentialsSignIn: (String) -> Unit,
        private val onCodeSendRequest: (String, String) -> Unit,
) : BaseComponent(componentContext), PhoneMessageSignInComponent {

    override val state: MutableStateFlow<PhoneMessageSignInState>
    override val countrySheet: RealPhoneDialogComponent?

    init {
        val defaultCountry = phoneHelper.getDefaultCountry()
        val isAutoDetect = phoneHelper.isAutoDetect()

        // Without a passed phone, the phone of the last login is used
        val actualPhone = phone.ifEmpty { loginStorage.getLastLogin()?.phone }
        // A null phone skips the lookup and keeps the default country; otherwise the default is
        // the starting point that findCountry resolves against.
        val countryInfo = actualPhone?.let {
            KoinHelper.authPhoneHelper.findCountry(defaultCountry, it)
        } ?: defaultCountry

        // The initial state has no error, no loading and a closed sheet, and code selection is
        // offered only when auto-detection is on.
        state = MutableStateFlow(PhoneMessageSignInState(
                phone = actualPhone.orEmpty(),
                phoneError = null,
                isCodeSelectionAvailable = isAutoDetect,
                countryInfo = countryInfo,
                isPhoneSheetEnabled = false,
                isLoading = false,
                sendCodeFirstTime = true,
                captcha = null,
                sendCodeResponse = null,
                mobileServiceType = BaseApplication.mobileServiceType,
        ))

        // Picking a code in the sheet goes through onUpdatePhone with a plus prepended, so it gets
        // the same normalization as typed input. Dismissing the sheet flips isPhoneSheetEnabled.
        countrySheet = when {
            phoneHelper.isAutoDetect() -> {
                val childComponent = RealPhoneDialogComponent(
                        componentContext = childContext("message_sign_in_phone_sheet"),
                        countriesList = phoneHelper.getPopularCountries(),
                        dismissComponent = { togglePhoneSheet() },
                        selectPhoneCode = { onUpdatePhone(it.countryCode.prependPlus()) }
                )
                childComponent
            }
            else -> null
        }
    }

    /**
     * The provider is built on first access and the resulting set is reused for every later edit.
     */
    private val regionCodes: Set<String> by lazy {
        CountryCodesProvider().toSet()
    }

    override fun onContinueClick() {
        var isError = false
        val phone = state.value.phone
        // An empty phone gets field_required, and a phone that does not match the selected region
        // gets incorrect_phone_number. Either error stops the method before the callback runs.
        if (phone.isEmpty()) {
            state.update { it.copy(phoneError = R.string.field_required) }
            isError = true
        } else {
            if (!phoneHelper.matchesCountry(regionCode = state.value.countryInfo.regionCode, cleanPhone = phone)) {
                state.update { it.copy(phoneError = R.string.incorrect_phone_number) }
                isError = true
            }
        }

        if (isError) return

        // Formatting uses the currently selected country, so the phone is formatted for the region
        // it was validated against.
        val formattedPhone = formatPhone(info = state.value.countryInfo, phone = phone)
        onCodeSendRequest.invoke(phone, formattedPhone)
    }

    override fun onUpdatePhone(phone: String) {
        // A lone "+" is replaced with the selected country's code with a plus prepended, and any
        // error is cleared.
        if (phone == "+") {
            state.update { it.copy(phone = it.countryInfo.countryCode.prependPlus(), phoneError = null) }
            return
        }

        var cleanPhone = PhoneModelCreator.createByAnyPhone(phone).cleanPhone
        val currentState = state.value
        // Input that normalizes to the stored phone returns early, so the state is not re-emitted
        // and no country lookup happens.
        if (currentState.phone == cleanPhone) return
        var info = phoneHelper.findCountry(currentState.countryInfo, cleanPhone)

        // For these regions a leading 8 is replaced with 7
        if (info.regionCode in regionCodes) {
            // Only the first character is swapped, so "89001234567" becomes "79001234567". The
            // country is then resolved again because the leading digit changed.
            if (cleanPhone.firstOrNull() == '8') {
                cleanPhone = "7".plus(cleanPhone.substringAfter('8'))
                info = phoneHelper.findCountry(currentState.countryInfo, cleanPhone)
            }
        }

        // Each accepted edit clears phoneError, so an old validation message disappears as soon as
        // the user types.
        state.update { it.copy(phone = cleanPhone, countryInfo = info, phoneError = null) }
    }

    override fun openSignUp() {
        sendNavCommand(NavigationEvent.OpenSignUp())
    }

    override fun openCredentialsSignIn() {
        val phone = state.value.phone
        // No validation is done here, so an empty or invalid phone is passed on unchanged.
        onCredentialsSignIn.invoke(phone)
    }

    /**
     * Shows or hides the progress of the phone step while a code is sent; isPhoneSheetEnabled is
     * a separate flag.
     */
    override fun setPhoneSheetVisible(isVisible: Boolean) {
        state.update { it.copy(isLoading = isVisible) }
    }

    override fun togglePhoneSheet() {
        state.update { it.copy(isPhoneSheetEnabled = !it.isPhoneSheetEnabled) }
    }
}
