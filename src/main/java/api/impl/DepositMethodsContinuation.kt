/*
 * Fetches deposit methods for a request and token, unwraps the reply with requireValue, then maps
 * it with config.url, the request's session and paymentSigner as DEPOSIT entries.
 */
package api.impl

import app.drive.Payment
import app.mapping.PaymentMethodMapper
import com.welteza.app.model.PaymentDirection
import api.request.SessionPlatformLang
import app.utils.math.requireValue

internal class DepositMethodsContinuation(private val api: PaymentApiImpl) : suspend (SessionPlatformLang, String) -> List<Payment> by {
    request, token ->
    api.paymentApi.getDepositMethods(request, token)
        .requireValue()
        .let { PaymentMethodMapper.mapPaymentMethods(it, api.config.url, request.session, api.paymentSigner, PaymentDirection.DEPOSIT) }
}
