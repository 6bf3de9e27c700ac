package app.phonesignup

import app.domain.auth.CountryRepository
import app.phonedialog.RealPhoneDialogComponent
import app.ui.base2.BaseComponent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.welteza.app.kz.R
import com.welteza.app.model.PhoneModelCreator
import com.welteza.app.model.formatPhone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Phone sign-up step. A valid number goes on through onPhoneChanged as the clean number and the
 * formatted one.
 */
class PhoneSignUpComponentImpl(
    componentContext: ComponentContext,
    private val phoneHelper: CountryRepository,
    private val onPhoneChanged: (String, String) -> Unit,
) : BaseComponent(componentContext), PhoneSignUpComponent {

    override val state = MutableStateFlow(
        PhoneSignUpState(
            phone = "",
            countryInfo = phoneHelper.defaultCountry,
            isCodeSelectionAvailable = phoneHelper.isAutoDetect(),
        )
    )

    // The country picker exists only with auto-detect, as in phone sign-in.
    override val countrySheet: RealPhoneDialogComponent? =
        if (phoneHelper.isAutoDetect()) {
            RealPhoneDialogComponent(
                componentContext = childContext("sign_up_phone_sheet"),
                countriesList = phoneHelper.getPopularCountries(),
                dismissComponent = ::togglePhoneSheet,
                // A picked country becomes the current one, and the phone restarts with its code.
                selectPhoneCode = { country ->
                    state.update { it.copy(countryInfo = country, phone = country.countryCode, phoneError = null) }
                },
            )
        } else {
            null
        }

    override fun onUpdatePhone(phone: String) {
        val cleanPhone = PhoneModelCreator.createByAnyPhone(phone).cleanPhone
        state.update {
            it.copy(
                phone = cleanPhone,
                countryInfo = phoneHelper.findCountry(it.countryInfo, cleanPhone),
                phoneError = null,
            )
        }
    }

    /**
     * An empty phone gets field_required, a phone that doesn't match its country
     * incorrect_phone_number; either stops before onPhoneChanged.
     */
    override fun onContinueClick() {
        val phone = state.value.phone
        val error = when {
            phone.isEmpty() -> R.string.field_required
            !phoneHelper.matchesCountry(state.value.countryInfo.regionCode, phone) -> R.string.incorrect_phone_number
            else -> null
        }
        if (error != null) {
            state.update { it.copy(phoneError = error) }
            return
        }
        onPhoneChanged(phone, formatPhone(state.value.countryInfo, phone))
    }

    override fun togglePhoneSheet() {
        state.update { it.copy(isPhoneSheetEnabled = !it.isPhoneSheetEnabled) }
    }

    override fun setLoading(isLoading: Boolean) {
        state.update { it.copy(isLoading = isLoading) }
    }
}
