/*
 * Keeps one PromoCodeFormState for the dialog and gives it to the FocusViewModel base as the
 * validated inputs. On construction it publishes the state and asks for focus on the promo code
 * field. activatePromoCode runs ApplyPromoCodeFunction, which changes inputState directly and
 * calls notifyStateChanged.
 */
package app.promocode

import android.app.Application
import app.callbacks3.UserEventListener
import app.domain.auth.VerificationRequester
import app.error.ErrorMessageMapper
import app.ui.base3.FocusViewModel
import app.ui.input2.ValidatedInput
import kotlinx.coroutines.launch
import com.welteza.app.kz.R

class PromoCodeViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    val appReport: UserEventListener,
    val errorMessageHandler: ErrorMessageMapper,
    val promoCodeApplierRepository: VerificationRequester,
) :
    FocusViewModel<PromoCodeBaseState>(application) {

    val inputState = PromoCodeFormState(inputModels)

    /**
     * This is the same instance as inputState, so changes made through either name are visible
     * through both.
     */
    val currentState = inputState

    init {
        // inputState is declared above this block, so it is already set when the first state is
        // published.
        notifyStateChanged()

        focusWithDelay(R.id.promo_code_edit_text)
    }

    override fun getValidatedInputs(): PromoCodeBaseState {
        return currentState
    }

    fun activatePromoCode() {
        // Each call creates a new ApplyPromoCodeFunction and runs it in a new coroutine.
        launch { ApplyPromoCodeFunction(this@PromoCodeViewModel)() }
    }

}
