/*
 * Reports a payment method tap: the lowercased direction name, the payment id, and the name for
 * the current language settings.
 */
package app.analytics.events

import com.welteza.app.model.KoinHelper
import app.payments.Payment

class PaymentMethodClickEvent(
    val payment: Payment,
) : AnalyticsEvent() {

    override val name = "click_payment_method"

    override fun buildParameters() = mapOf(
        "type" to payment.paymentDirection.name.lowercase(),
        "payment_id" to payment.paymentId,
        "payment_name" to payment.getPaymentName(KoinHelper.languageSettings).unwrap().takeIf { it.isNotBlank() },
    )
}
