/*
 * Holds one leaderboard row: the login, prize, position number, total coefficient, whether the row
 * is the user's own, and the bet legs as nested Item values.
 */
package com.welteza.app.model

import com.welteza.app.model.BetResult
import app.drive.Coefficient
import java.io.Serializable

/**
 * Serializable, so every field type, including Item and Coefficient, must serialize too.
 */
data class BestExpressLeader(
    val login: String,
    val prize: String,
    val items: List<Item>,
    val number: Int,
    val isMine: Boolean,
    val coefficient: Coefficient,
) : Serializable {
    /**
     * Each Item is one leg of the leader's bet, and its data class equality compares all nine
     * fields.
     */
    data class Item(
        val id: Long,
        val matchId: Long,
        val sportId: Int,
        val isBonus :Boolean,
        val matchName: String,
        val champName: String,
        val eventName: String,
        val betResult: BetResult,
        val coefficient: Coefficient
    ): Serializable
}
