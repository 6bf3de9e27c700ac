/*
 * Fetches withdrawal methods for a request and token, unwraps them with requireValue, then maps
 * them with config.url, the request's session and paymentSigner as WITHDRAWAL entries.
 */
package api.impl

import app.drive.Payment
import app.mapping.PaymentMethodMapper
import com.welteza.app.model.PaymentDirection
import api.request.SessionPlatformLang
import app.utils.math.requireValue

internal class WithdrawMethodsContinuation(private val api: PaymentApiImpl) : suspend (SessionPlatformLang, String) -> List<Payment> by {
    request, token ->
    api.paymentApi.getWithdrawMethods(request, token)
        .requireValue()
        .let { PaymentMethodMapper.mapPaymentMethods(it, api.config.url, request.session, api.paymentSigner, PaymentDirection.WITHDRAWAL) }
}
