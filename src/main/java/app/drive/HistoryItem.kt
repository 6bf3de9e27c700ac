/*
 * One history record that wraps a placed Bet with its id, number, date, type and cash-out flag.
 */
package app.drive

import java.io.Serializable

data class HistoryItem(
        val id: Long,
        val number: Long,
        val betDate: Long,
        val betType: String,
        val placedBet: Bet,
        val isRealMatch: Boolean,
        val cashOutAllowed: Boolean
) : Serializable
