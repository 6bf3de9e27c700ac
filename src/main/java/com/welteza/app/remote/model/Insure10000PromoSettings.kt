/*
 * Holds a remote promo's enabled flag and its list of trigger codes as a Serializable value with
 * field-based equality.
 */
package com.welteza.app.remote.model

import java.io.Serializable

class Insure10000PromoSettings(
    val enabled: Boolean,
    val promoCodeTriggers: List<String>,
) : Serializable {

    override fun toString(): String {
        return "Insure10000PromoSettings(enabled=$enabled, promoCodeTriggers=$promoCodeTriggers)"
    }

    /**
     * Lists compare element by element in order, so the same triggers in a different order make
     * the settings unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Insure10000PromoSettings) return false

        if (enabled != other.enabled) return false
        if (promoCodeTriggers != other.promoCodeTriggers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + promoCodeTriggers.hashCode()
        return result
    }
}
