/*
 * Declares building payments for a user and direction, either as a list from drive payments or as
 * a single payment from a title that may yield null.
 */
package app.mapping2

import app.drive.Payment as Payment2
import com.welteza.app.model.PaymentDirection
import app.payments.Payment
import com.welteza.app.model.User

interface PaymentMapper {
    fun buildPayments(
        user: User,
        source: List<Payment2>,
        direction: PaymentDirection
    ): List<Payment>

    fun buildPayment(
        user: User,
        title: String,
        direction: PaymentDirection
    ): Payment?
}
