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
}
