/*
 * Holds two nullable URLs, serializable through both kotlinx.serialization and Java serialization,
 * with value equality written out by hand.
 */
package com.welteza.app.model

import java.io.Serializable

import kotlinx.serialization.Serializable as KSerializable

@KSerializable
class UpdateDescriptionUrls(
    val updateDescriptionUrl: String?,
    val allUpdatesDescriptionUrl: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateDescriptionUrls) return false

        // Kotlin != is null-aware, so two instances with both URLs null count as equal.
        if (updateDescriptionUrl != other.updateDescriptionUrl) return false
        if (allUpdatesDescriptionUrl != other.allUpdatesDescriptionUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // A null URL contributes 0, so an instance with both URLs null hashes to 31 * 0 + 0 = 0.
        var result = updateDescriptionUrl?.hashCode() ?: 0
        result = 31 * result + (allUpdatesDescriptionUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateDescriptionUrls(updateDescriptionUrl=$updateDescriptionUrl, allUpdatesDescriptionUrl=$allUpdatesDescriptionUrl)"
    }

}
