/*
 * Describes one leg of a history entry, with its own result and coefficient; it is Serializable so
 * it can travel inside HistoryElement.
 */
package com.welteza.app.model

import java.io.Serializable

data class HistoryEvent(
        val id: Long,
        val matchName: String,
        val name: String,
        val champName: String,
        val result: BetResult,
        val matchStarted: Boolean,
        val matchId: Long,
        val sportId: Int,
        val coefficientValue: CoefficientValue,
        val isBonus: Boolean
) : Serializable
