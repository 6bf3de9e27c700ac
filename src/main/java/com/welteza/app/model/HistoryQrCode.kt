package com.welteza.app.model

import java.io.Serializable
import java.math.BigDecimal

data class HistoryQrCode(
    val bet: Bet,
    val matchId: Long,
) : Serializable {

    /**
     * BigDecimal keeps the amount's decimal digits exact, unlike Double.
     */
    data class Bet(
        val date: Long,
        val number: Long,
        val amount: BigDecimal,
    ) : Serializable
}
