/*
 * Applies the promo code typed into the form through the view model's repository. It sets the
 * loading flag and reports start and finish analytics events around the request. On success it
 * posts the result's message and dismisses the dialog; on failure it maps the error to a message.
 */
package app.promocode

import app.analytics.events.PromoCodeFinishEvent
import app.analytics.events.PromoCodeStartEvent
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class ApplyPromoCodeFunction(
    private val viewModel: PromoCodeViewModel,
) {

    /**
     * runCatching catches everything thrown in the block, including cancellation, so cancellation
     * is handled in onFailure rather than propagating.
     */
    suspend operator fun invoke() {
        kotlin
            .runCatching {
                viewModel.inputState.isLoading = true
                viewModel.notifyStateChanged()

                // The spinner stays visible for 300 ms before the event and request; cancelling
                // during this wait ends in onFailure.
                delay(300)

                viewModel.appReport
                    .onEvent(
                        PromoCodeStartEvent(PromoCodeStartEvent.Source.Balance)
                    )

                // The text is read after the delay, so edits made during the wait are the ones
                // sent.
                val promoCodeString = viewModel.inputState.getTextById(R.id.promo_code_edit_text)
                viewModel.promoCodeApplierRepository.requestCode(promoCodeString)
            }.onSuccess { promoCodeResult ->
                viewModel.inputState.isLoading = false
                viewModel.notifyStateChanged()

                viewModel.appReport
                    .onEvent(
                        PromoCodeFinishEvent(PromoCodeFinishEvent.Source.Balance)
                    )

                viewModel.postUiMessage(
                    promoCodeResult.createUIMessage(viewModel.application, needToBalanceScreen = false)
                )
                // The message is posted before the dialog is dismissed.
                viewModel.navigate(DismissDialogNavCmd())
            }.onFailure {
                // A cancellation is only reported when it carries a cause
                val error = if(it is CancellationException) {
                    it.cause
                } else {
                    it
                }

                // A cancellation with no cause skips this block, so isLoading stays true and no
                // error is posted.
                if (error != null) {
                    viewModel.inputState.isLoading = false
                    viewModel.notifyStateChanged()

                    viewModel.postError(viewModel.errorMessageHandler.map(error))
                }
            }
    }
}
