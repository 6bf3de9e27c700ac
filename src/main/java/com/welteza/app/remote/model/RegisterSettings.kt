/*
 * Serializable value with two optional text maps and a promo alias map, plus a lookup that
 * rewrites a user-entered promo code through those aliases.
 */
package com.welteza.app.remote.model

import java.io.Serializable

/**
 * confirmTextPart2 defaults to null, so callers may omit it. A null map and an empty map are
 * different values for equals.
 */
class RegisterSettings(
    private val confirmText: Map<String, String?>?,
    private val promoAliases: Map<String, String?>,
    private val confirmTextPart2: Map<String, String?>? = null
) : Serializable {

    fun getConfirmText(): Map<String, String?>? = confirmText
    fun getPromoAliases(): Map<String, String?> = promoAliases
    fun getConfirmTextPart2(): Map<String, String?>? = confirmTextPart2

    // The first matching alias decides; without a usable mapping the trimmed code is returned.
    fun collatePromoCode(promoCode: String): String {
        // Only the input is trimmed; alias keys are compared as stored, so a key with leading or
        // trailing spaces never matches.
        var result = promoCode.trim()
        // Iteration follows the map's own order, which decides the winner when two keys differ
        // only in case.
        for ((alias, actualCode) in promoAliases) {
            if (!alias.equals(result, ignoreCase = true)) continue
            // Example: with aliases {"welcome" to "W10"}, the input " WELCOME " gives "W10". A
            // null value keeps the trimmed input but still ends the search.
            if (actualCode != null) {
                result = actualCode
            }
            break
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterSettings) return false

        if (confirmText != other.confirmText) return false
        if (promoAliases != other.promoAliases) return false
        if (confirmTextPart2 != other.confirmTextPart2) return false

        return true
    }

    override fun hashCode(): Int {
        // A null map adds 0, which matches equals, where two nulls compare equal.
        var result = confirmText?.hashCode() ?: 0
        result = 31 * result + promoAliases.hashCode()
        result = 31 * result + (confirmTextPart2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegisterSettings(" +
            "confirmText=$confirmText, " +
            "promoAliases=$promoAliases, " +
            "confirmTextPart2=$confirmTextPart2)"
    }
}
