/*
 * Suspends to list payments for one PaymentDirection.
 */
package com.welteza.app.repository

import com.welteza.app.model.Payment
import com.welteza.app.model.PaymentDirection

interface PaymentsRepository {

    suspend fun getPayments(direction: PaymentDirection): List<Payment>
}
