package com.welteza.app.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * minBet is BigDecimal so limit checks avoid floating-point rounding.
 */
data class BetCurrency(
    val id: Int,
    val code: String,
    val symbol: String,
    val minBet: BigDecimal,
) : Serializable
