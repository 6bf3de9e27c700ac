/*
 * Supplies list items: loading placeholders, error items built from a throwable, and ordered
 * payment items.
 */
package app.payments

import adapter.ListItem
import com.welteza.app.model.LocalFavouritePayment
import app.payments.Payment

interface PaymentItemsProvider {
    val items: List<ListItem>
    fun getErrorItems(throwable: Throwable): List<ListItem>
    fun getPaymentItems(payments: List<Payment>, localFavouritePayment: LocalFavouritePayment): List<ListItem>
}
