package com.welteza.app.model

import util.StringFormat

/**
 * Null text gives null rather than an empty map.
 */
fun String?.toLanguageMap(language: Language): Map<String, String>? {
    return this?.let { StringFormat.singletonMap(language.remoteKey, this) }
}

/**
 * The app's own default language: RU, the language that also serves the most device locales.
 */
val DEFAULT_LANGUAGE = Language.RU

fun Map<String, String?>?.getLanguageText(language: Language): String? {
    if (this.isNullOrEmpty()) return null

    // Falls back from the locale key to the country default, then to the app default. Returns null
    // if none match.
    return get(language.remoteKey) // locale language
        ?: get(language.supportedLanguage.defaultRemoteKey) // country default language
        ?: get(DEFAULT_LANGUAGE.remoteKey) // app default language
}

fun Map<String, String>.getNonNullLanguageText(language: Language): String? {
    return if (this.isEmpty()) {
        null
    } else getLanguageText(language)
}

fun <T> Map<String, T>?.getLanguageValue(language: Language): T? {
    if (this == null) return null

    return get(language.remoteKey) // locale language
        ?: get(language.supportedLanguage.defaultRemoteKey) // country default language
        ?: get(DEFAULT_LANGUAGE.remoteKey) // app default language
}
