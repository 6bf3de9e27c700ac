/*
 * Sends the text in the promo code field as a request. The apply button is shown as loading for
 * the whole request, with a 300 ms delay first. On success it logs a finish event and posts the
 * result as a UI message. On failure it posts the mapped error.
 */
package app.promotions

import app.analytics.events.PromoCodeStartEvent
import app.analytics.events.PromoCodeFinishEvent
import com.welteza.app.kz.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun PromotionsViewModel.applyPromoCode() {
    // runCatching catches every Throwable, including the CancellationException that delay or the
    // request throws when the coroutine is cancelled. That is why onFailure unwraps it.
    runCatching {
        applyInput.isApplying = true
        notifyStateChanged()
        delay(300)
        appReport.onEvent(PromoCodeStartEvent(PromoCodeStartEvent.Source.Promotions))
        promoCodeApplierRepository.requestCode(applyInput.getTextById(R.id.promo_code_edit_text))
    }.onSuccess {
        applyInput.isApplying = false
        notifyStateChanged()
        appReport.onEvent(PromoCodeFinishEvent(PromoCodeFinishEvent.Source.Promotions))
        postUiMessage(it.createUIMessage(application, needToBalanceScreen = false))
    }.onFailure { failure ->
        // A cancellation without a cause is not reported
        val error = if (failure is CancellationException) failure.cause ?: return else failure

        applyInput.isApplying = false
        notifyStateChanged()

        postError(errorMessageHandler.map(error))
    }
}
