/*
 * Applies a promo code: it shows the global blocking loader, waits 300 ms and requests the code.
 * Then it hides the loader and posts either the result's UI message or the mapped error.
 */
package app.mainflow

import kotlinx.coroutines.delay

suspend fun MainWithBurgerMenuViewModel.applyPromoCodeCoroutine(code: String) {
    runCatching {
        globalBlockLoading.showLoading()
        delay(300)
        promoCodeApplierRepository.requestCode(code = code)
    }.onSuccess { promoCodeResult ->
        globalBlockLoading.hideLoading()
        promoCodeResult.createUIMessage(application, true).let(this::postUiMessage)
    }.onFailure { throwable ->
        globalBlockLoading.hideLoading()
        postError(errorMessageHandler.map(throwable))
    }
}
