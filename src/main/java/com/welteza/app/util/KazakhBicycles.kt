/*
 * Turns user fields that may be null or hold placeholders into plain values: a Boolean, or strings
 * where placeholder input becomes empty.
 */
package com.welteza.app.util

import com.welteza.app.util.ONLY_DIGITS_REGEX

// Normalizers for user fields that may arrive in inconsistent formats

fun String?.getKazakhBoolean(): Boolean = when {
    this == null -> false
    this.equals("true", ignoreCase = true) -> true
    this.equals("false", ignoreCase = true) -> false
    this.equals("0", ignoreCase = true) -> false
    this.equals("1", ignoreCase = true) -> true
    // Two further fixed strings, compared case-insensitively, map to false and true. Any unlisted
    // value falls back to false.
    this.equals("\u0416\u043e\u049b", ignoreCase = true) -> false
    this.equals("\u0418\u04d9", ignoreCase = true) -> true
    else -> false
}

fun String?.getKazakhLogin(): String = when {
    this == null -> ""
    this.isBlank() -> ""
    // Keeps the trimmed text before the first underscore, so "abc _x" gives "abc".
    this.contains("_") -> { this.split("_").getOrNull(0).get().trim() }
    else -> this
}

fun String?.getKazakhPhone(): String = when {
    this == null -> ""
    this.isBlank() -> ""
    this.equals("-", ignoreCase = true) -> ""
    else -> this
}

fun String?.getKazakhName(): String = when {
    this == null -> ""
    this.isBlank() -> ""
    this.equals("-", ignoreCase = true) -> ""
    // Values that begin or end with "firstname" or "lastname" in any case are treated as
    // placeholders and cleared. Other values lose their digits, so "Ann2" becomes "Ann".
    this.startsWith("firstname", ignoreCase = true) -> ""
    this.endsWith("firstname", ignoreCase = true) -> ""
    this.startsWith("lastname", ignoreCase = true) -> ""
    this.endsWith("lastname", ignoreCase = true) -> ""
    // избавляемся от цифр
    else -> this.replace(ONLY_DIGITS_REGEX, "")
}

fun String?.getKazakhEmail(dirtyLogin: String?, cleanLogin: String?): String {
    if (this == null) return ""

    return when {
        this.isBlank() -> ""
        this.equals("-", ignoreCase = true) -> ""
        // Clears an email that embeds either login followed by the fixed domain fragment, as well
        // as blank values and "-".
        this.contains("${dirtyLogin.get()}@olimp") -> ""
        this.contains("${cleanLogin.get()}@olimp") -> ""
        else -> this
    }
}
