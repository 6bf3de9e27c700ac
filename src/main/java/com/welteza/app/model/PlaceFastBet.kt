package com.welteza.app.model

/**
 * Describes a single-event bet. Here sportId is non-null, unlike in PlaceBetResult.
 */
interface PlaceFastBet : PlaceBet {
    fun apid(): String
    fun value(): String
    fun isLive(): Boolean
    fun champName(): String
    fun matchName(): String
    fun eventName(): String
    fun sportId(): Int
    val type: BetType get() = BetType.Ordinar
}
