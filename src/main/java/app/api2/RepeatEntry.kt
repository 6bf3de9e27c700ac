/*
 * Holds an id, an isLive Int, a sportId and an optional coeffNum, and is Serializable. Equality
 * and hashing use all four fields. isLive is an Int here, not a Boolean.
 */
package app.api2

import java.io.Serializable

class RepeatEntry(id: String, isLive: Int, sportId: Int, coeffNum: String?) : Serializable {
    val id = id
    val isLive = isLive
    val sportId = sportId
    val coeffNum = coeffNum

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepeatEntry) return false

        if (id != other.id) return false
        if (isLive != other.isLive) return false
        if (sportId != other.sportId) return false
        if (coeffNum != other.coeffNum) return false

        return true
    }

    /**
     * Adds isLive and sportId as raw Ints. A null coeffNum adds 0, so this stays consistent with
     * equals, which treats two null coeffNum values as equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isLive
        result = 31 * result + sportId
        result = 31 * result + (coeffNum?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RepeatEntry(id=$id, isLive=$isLive, sportId=$sportId, coeffNum=$coeffNum)"
    }
}
