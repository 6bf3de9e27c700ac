package com.welteza.app.model

import androidx.annotation.StringRes
import java.io.Serializable
import java.math.BigDecimal

/**
 * minBet is BigDecimal so limit checks avoid floating-point rounding.
 */
data class BetCurrency(
    val id: Int,
    @StringRes val shortNameResId: Int,
    @StringRes val longNameResId: Int,
    @StringRes val fullNameResId: Int,
    val symbol: String,
    val code: String,
    val minBet: BigDecimal,
) : Serializable {

    /**
     * A currency given by code and symbol only takes its names from the listed currency with the
     * same id (the unknown currency's names for an id not listed).
     */
    constructor(id: Int, code: String, symbol: String, minBet: BigDecimal) :
        this(id, currencyById(id), symbol, code, minBet)

    private constructor(id: Int, names: BetCurrency, symbol: String, code: String, minBet: BigDecimal) :
        this(id, names.shortNameResId, names.longNameResId, names.fullNameResId, symbol, code, minBet)
}
