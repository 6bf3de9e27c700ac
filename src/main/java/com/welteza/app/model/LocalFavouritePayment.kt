package com.welteza.app.model

import java.io.Serializable

/**
 * The payment method the user picked most for deposits and for withdrawals, kept on the device.
 */
data class LocalFavouritePayment(
    val depositPayment: Payment?,
    val withdrawalPayment: Payment?,
) : Serializable {

    /** A payment method id and how many times it was chosen. */
    data class Payment(
        val id: String,
        val count: Int,
    ) : Serializable

    /** Id of the last used deposit method, null when none is stored. */
    val depositPaymentId: String? get() = depositPayment?.id

    /** Id of the last used withdrawal method, null when none is stored. */
    val withdrawalPaymentId: String? get() = withdrawalPayment?.id
}
