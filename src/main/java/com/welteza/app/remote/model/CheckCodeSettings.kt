/*
 * Pairs two code settings, one for recovery and one for registration, each a
 * CheckCodeSettingsItem. Two instances are equal only when both items are equal.
 */
package com.welteza.app.remote.model

import java.io.Serializable

class CheckCodeSettings(
    val recoveryCodeDigitCount: CheckCodeSettingsItem,
    val registrationCodeDigitCount: CheckCodeSettingsItem,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckCodeSettings) return false
        if (recoveryCodeDigitCount != other.recoveryCodeDigitCount) return false
        if (registrationCodeDigitCount != other.registrationCodeDigitCount) return false
        return true
    }

    /**
     * The recovery hash comes first and is multiplied by 31, so swapping the two items changes the
     * result.
     */
    override fun hashCode(): Int {
        var result = recoveryCodeDigitCount.hashCode()
        result = 31 * result + registrationCodeDigitCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckCodeSettings(recoveryCodeDigitCount=$recoveryCodeDigitCount, registrationCodeDigitCount=$registrationCodeDigitCount)"
    }
}
