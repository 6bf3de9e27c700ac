/*
 * Describes one verification code by its length and its input type. Two items are equal when both
 * match, and the hash combines them with 31.
 */
package com.welteza.app.remote.model

import java.io.Serializable

class CheckCodeSettingsItem(
    val codeLength: CodeLength,
    val codeInputTypeRemote: CodeInputTypeRemote,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckCodeSettingsItem) return false
        if (codeLength != other.codeLength) return false
        if (codeInputTypeRemote != other.codeInputTypeRemote) return false
        return true
    }

    override fun hashCode(): Int {
        var result = codeLength.hashCode()
        result = 31 * result + codeInputTypeRemote.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckCodeSettingsItem(codeLength=$codeLength, codeInputTypeRemote=$codeInputTypeRemote)"
    }
}
