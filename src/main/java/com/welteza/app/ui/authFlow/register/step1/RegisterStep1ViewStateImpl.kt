/*
 * Holds the mutable state of registration step 1: the input texts kept by InputViewState plus the
 * loading flag, the agreement flag and the selected currency, and turns them into the values the
 * screen renders. Its mutators only change fields, and the ViewModel must publish after calling
 * them.
 */
package com.welteza.app.ui.authFlow.register.step1

import android.app.Application
import com.welteza.app.R
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.REGISTER_CURRENCIES_VISIBLE
import com.welteza.app.model.getRegisterDefaultBetCurrency
import com.welteza.app.storage.AppsFlyerParametersStorage
import com.welteza.app.uiCore.input.InputModel
import com.welteza.app.uiCore.widget.LoadingButtonNewModel
import com.welteza.app.util.getStringSafety

class RegisterStep1ViewStateImpl(
    phone: String?,
    promoCode: String?,
    inputModels: List<InputModel>,
    olimpAppEnvironment: OlimpAppEnvironment,
    appsFlyerParametersStorage: AppsFlyerParametersStorage,
    private val application: Application
) : RegisterStep1ViewState(inputModels) {

    override fun isLoading(): Boolean = isLoading
    override fun isVisibleCurrencyButton(): Boolean = REGISTER_CURRENCIES_VISIBLE
    override fun isAgreementAccepted(): Boolean = isAgreementAccepted
    override fun getCurrencyShortName(): String = application.getStringSafety(currency.shortNameResId)
    /**
     * The button stays enabled while loading; only viewClickable flips, so taps during a request
     * are ignored while the button keeps its look and hides its text.
     */
    override fun getRegisterButtonModel(): LoadingButtonNewModel = LoadingButtonNewModel(
        text = registerButtonText,
        enabled = true,
        isLoading = isLoading,
        viewClickable = !isLoading,
        textVisibleWhenIsLoading = false,
    )

    fun getPhone() = getText(R.id.phone_edit_text)
    fun getEmail() = getText(com.welteza.app.kz.R.id.email_edit_text)
    fun getPromoCode() = getText(R.id.promo_code_edit_text)

    /**
     * Resolved once at construction; properties initialize in declaration order before the init
     * block below.
     */
    private val registerButtonText = application.getStringSafety(R.string.registration)

    private var isLoading = false

    var currency: BetCurrency = olimpAppEnvironment.getRegisterDefaultBetCurrency()
        private set

    /**
     * Starts accepted, so the ViewModel's agreement dialog appears only after the user unchecks
     * it.
     */
    private var isAgreementAccepted = true

    init {
        // An explicit promo code wins. A null or blank one, such as "  ", falls back to the stored
        // referral code, or to an empty string if none is stored.
        val newPromoCode = when {
            promoCode.isNullOrBlank() -> appsFlyerParametersStorage.referralCode.orEmpty()
            else -> promoCode
        }
        newText(R.id.promo_code_edit_text, newPromoCode)

        // A null phone becomes empty text, which makes the ViewModel focus the phone field.
        newText(R.id.phone_edit_text, phone.orEmpty())
    }

    fun newCurrency(currency: BetCurrency) {
        this.currency = currency
    }

    fun newAgreementAccepted(isAgreementAccepted: Boolean) {
        this.isAgreementAccepted = isAgreementAccepted
    }

    fun makeLoading() {
        isLoading = true
    }

    fun stopLoading() {
        isLoading = false
    }
}
