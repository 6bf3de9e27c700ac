package app.mainflow

import com.welteza.app.ui.mainFlow.MainViewModel
import kotlinx.coroutines.delay

suspend fun MainViewModel.applyPromoCodeCoroutine(code: String) {
    // Exceptions from show(), the delay or the request all end up in onFailure.
    runCatching {
        globalBlockLoading.show()
        delay(300)
        promoCodeApplierRepository.requestCode(code = code)
    }.onSuccess { promoCodeResult ->
        globalBlockLoading.hide()
        promoCodeResult.createUIMessage(appContext, true).let(this::postUiMessage)
    }.onFailure { throwable ->
        globalBlockLoading.hide()
        postError(errorMessageHandler.handle(throwable))
    }
}
