/*
 * Declares one suspending fetch of payments for a given PaymentDirection.
 */
package app.domain.auth

import com.welteza.app.model.PaymentDirection
import app.payments.Payment

interface PaymentRepository {
    suspend fun getPayments(type: PaymentDirection): List<Payment>
}
