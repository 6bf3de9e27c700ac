package com.welteza.app.remote.model

import com.welteza.app.model.SupportedLanguage

/**
 * There is no equals or hashCode override, so two instances compare by identity, not by value.
 */
class BestExpressSettings(
    val apiUrl: String,
    val minBet: Int,
    val endDate: Long,
    val prizeSum: Int,
    val rulesUrl: Map<String, String>? = null,
    val startDate: Long,
    val betsUntil: String,
    val prizesList: String,
    val currency: String = "",
    val rulesUrlKZ: String = "",
    val rulesUrlRU: String = "",
) {
    /** Kazakh rules for KZ, the Russian ones for every other language. */
    fun getRulesUrl(language: SupportedLanguage): String =
        if (language == SupportedLanguage.KZ) rulesUrlKZ else rulesUrlRU
}
