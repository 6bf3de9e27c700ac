/*
 * Serializable holder that pairs a code with a SendCodeResponse. Equality, hash and string form
 * all use both fields.
 */
package com.welteza.app.model

import kotlinx.serialization.Serializable

@Serializable
class NewPasswordBundle(
    val code: String,
    val sendCodeResponse: SendCodeResponse
) : java.io.Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewPasswordBundle) return false

        if (code != other.code) return false
        if (sendCodeResponse != other.sendCodeResponse) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        // Combines the two field hashes with the usual 31 multiplier, so equal bundles hash alike.
        result = 31 * result + sendCodeResponse.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewPasswordBundle(code=$code, sendCodeResponse=$sendCodeResponse)"
    }
}
