/*
 * Picks a chat group number from VIP status and language, and gives every Language the same phone
 * rules.
 */
package com.welteza.app.model

import android.text.InputFilter
import app.contracts.LanguageStorage

fun createChatGroup(user: User?, languageSettings: LanguageStorage): Int {
    val lang = languageSettings.language
    // A null user or null info counts as non-VIP: KZ gives 13 for VIP, 11 otherwise.
    return if (user?.info?.isVip == true) {
        when (lang) {
            Language.RU -> 14
            Language.KZ -> 13
            else -> 15
        }
    } else {
        when (lang) {
            Language.RU -> 10
            Language.KZ -> 11
            else -> 12
        }
    }
}

/**
 * Without the JvmName, this extension and the top-level function would share one JVM signature.
 */
@JvmName("createChatGroupOf")
fun User?.createChatGroup(languageSettings: LanguageStorage): Int = createChatGroup(this, languageSettings)

val Language.uIPhoneRules: UIPhoneRules
    get() {
        // Exhaustive with no else, so a new Language value breaks compilation until listed.
        return when (this) {
            Language.RU,
            Language.KZ,
            Language.EN,
            Language.CN,
            Language.DE,
            Language.IT,
            Language.ES,
            Language.GR,
            Language.UA,
            Language.KG,
            Language.TR ->
                UIPhoneRules("7", "7710009998", InputFilter.LengthFilter(17))
        }
    }
