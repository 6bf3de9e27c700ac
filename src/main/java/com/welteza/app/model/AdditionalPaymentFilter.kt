package com.welteza.app.model

import app.payments.Payment

/**
 * An optional last filter over the payments list that the payments repository hands out.
 */
interface AdditionalPaymentFilter {
    fun filter(payments: List<Payment>): List<Payment>
}
