package com.welteza.app.remote.model

/**
 * There is no equals or hashCode override, so two instances compare by identity, not by value.
 */
class DalvaZaSettings(
    val apiUrl: String,
    val minBet: Int,
    val endDate: Long,
    val prizeSum: Int,
    val rulesUrl: Map<String, String>?,
    val startDate: Long,
    val betsUntil: String,
    val prizesList: String,
)
