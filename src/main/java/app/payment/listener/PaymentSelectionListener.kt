package app.payment.listener

import app.payments.Payment

/** Told when a payment method row is tapped. */
interface PaymentSelectionListener {
    fun onPaymentSelected(payment: Payment)
}
