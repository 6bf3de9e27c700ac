package com.welteza.app.model

import app.drive.Match
import app.drive.Stake
import java.io.Serializable

/**
 * Модель сущности "Топы"
 */
data class TopMatch(
    val match: Match,
    val mainMG: MainMG?,
    val totalsMG: TotalsMG?,
    val handicapsMG: HandicapsMG?,
    val doubleChancesMG: DoubleChancesMG?,
) : Serializable {

    /** Основные ставки */
    data class MainMG(
        val hasDraw: Boolean,
        val outcome1: Stake?,
        val outcomeX: Stake?,
        val outcome2: Stake?,
    ) : Serializable

    /** Тоталы */
    data class TotalsMG(
        val outcome1: Stake,
        val outcome2: Stake,
    ) : Serializable

    /** Форы */
    data class HandicapsMG(
        val outcome1: Stake,
        val outcome2: Stake,
    ) : Serializable

    /** Двойной шанс */
    data class DoubleChancesMG(
        val outcome1X: Stake,
        val outcome12: Stake,
        val outcomeX2: Stake,
    ) : Serializable
}
