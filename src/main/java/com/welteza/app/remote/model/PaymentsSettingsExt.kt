package com.welteza.app.remote.model

import com.welteza.app.model.FavouritePayment
import com.welteza.app.model.PaymentDirection

fun PaymentsSettings.isDisabledPayment(id: String, direction: PaymentDirection): Boolean {
    // The shared list disables an id for both directions before the direction-specific lists are
    // checked.
    if (disabledPayments.contains(id)) return true
    return when (direction) {
        PaymentDirection.DEPOSIT -> disabledDepositPayments.contains(id)
        PaymentDirection.WITHDRAWAL -> disabledWithdrawalPayments.contains(id)
    }
}

fun PaymentsSettings.isExternalOpeningPayment(id: String): Boolean {
    return externalOpeningPayments.contains(id)
}

/**
 * Returns the favourite for that direction only when its id matches; a null favourite gives null.
 */
fun PaymentsSettings.getFavouritePayment(id: String, direction: PaymentDirection) : FavouritePayment? {
    return when (direction) {
        PaymentDirection.DEPOSIT -> {
            if (favouriteDepositPayment?.id == id) favouriteDepositPayment else null
        }
        PaymentDirection.WITHDRAWAL -> {
            if (favouriteWithdrawalPayment?.id == id) favouriteWithdrawalPayment else null
        }
    }
}
