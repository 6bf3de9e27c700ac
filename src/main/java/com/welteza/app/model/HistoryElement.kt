/*
 * Holds one bet-history entry as an immutable Serializable value, pairing its totals and status
 * with the HistoryEvent legs it contains.
 */
package com.welteza.app.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Equality and copy() compare every property, including the whole events list, so two entries
 * match only if all their legs match too.
 */
data class HistoryElement(
        val id: Long,
        val number: Long,
        val date: Long,
        val amount: String,
        val toPay: String,
        val isCalculated: Boolean,
        val cashOut: CashOut,
        val betResult: BetResult,
        val expressCoefficient: CoefficientValue,
        val maxWinForSystem: BigDecimal,
        val name: String,
        val events: List<HistoryEvent>,
        val betType: BetType,
        val isBonus: Boolean,
        val bonusId: Int,
        val isSuperExpress: Boolean,
        val isClickable: Boolean
) : Serializable
