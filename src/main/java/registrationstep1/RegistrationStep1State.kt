/*
 * Mutable state for registration step one, with agreement on by default. A promo code in the
 * bundle is written into the promo field when the state is built. The button model is rebuilt from
 * the loading flag on every read, so it shows a spinner and is not clickable while loading.
 */
package registrationstep1

import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.PromoCodeBundle
import com.welteza.app.model.textWrapper.toTextWrapper

class RegistrationStep1State(
        inputModels: List<ValidatedInput>,
        promoCodeBundle: PromoCodeBundle,
) : RegistrationStep1Base(inputModels) {

    override var loading = false
    override var promoCodeEnabled: Boolean = promoCodeBundle.isPromoCodeEnabled
    override var agreed = true

    init {
        promoCodeBundle.promoCode?.let {
            setValueById(R.id.promo_code_edit_text, it)
        }
    }

    // The first constructor parameter is left at its default value
    override val button: LoadingButtonModel
        get() = LoadingButtonModel(
            isLoading = loading,
            textWrapper = R.string.register.toTextWrapper(),
            viewClickable = !loading,
        )

    fun getPromoCode(): String? {
        val promoCode = getTextById(R.id.promo_code_edit_text)
        // Text that is blank or only whitespace counts as no promo code.
        return if (promoCode.isBlank()) null else promoCode
    }
}
