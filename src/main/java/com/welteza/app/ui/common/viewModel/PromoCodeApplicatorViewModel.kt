/*
 * Applies a promo code for a signed-in user, blocking the screen while the repository call runs.
 * The result goes out as a UI message on success, or as an error message on failure.
 */
package com.welteza.app.ui.common.viewModel

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.repository.PromotionsRepository
import com.welteza.app.uiCore.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PromoCodeApplicatorViewModel(
    private val application: Application,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val errorMessageHandler: ErrorMessageHandler,
    private val promotionsRepository: PromotionsRepository
) : BaseViewModel() {

    fun applyPromoCode(promoCode: String) {
        // A signed-out user gets a toast, and no request is sent.
        if (!olimpAppEnvironment.isAuthorized()) {
            sendMessage(
                ToastUIMessage.Builder()
                    .withMessage(R.string.dialog_promo_code_not_auth_message)
                    .create()
            )
            return
        }

        launch {
            runCatching {
                sendBlockLoad(true)

                // A 200 ms wait comes after loading starts and before the request is sent.
                delay(200)
                promotionsRepository.applyPromoCode(promoCode)
            }.onSuccess {
                // Both branches clear the loading block before they report, so the screen is
                // unblocked on success and on failure.
                sendBlockLoad(false)
                sendMessage(it.createUIMessage(application, true))
            }.onFailure {
                sendBlockLoad(false)
                // The failure goes to the error handler, and the message it returns is shown.
                sendDefaultUIMessage(errorMessageHandler.handleAndReport(it))
            }

        }
    }

}
