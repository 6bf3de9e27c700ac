package com.welteza.app.model

import app.ui.base3.UserRounder
import java.io.Serializable
import java.math.BigDecimal

/**
 * A bet amount rounded to the user's decimals, as a number and as the text sent and shown.
 */
data class AmountWrapper(
    val amountBd: BigDecimal,
    val amountStr: String,
) : Serializable {

    companion object {
        fun createFrom(amount: BigDecimal, rounder: UserRounder): AmountWrapper =
            AmountWrapper(rounder.clampAndRound(null, amount), rounder.roundToDecimals(null, amount))
    }
}
