/*
 * A serializable main-page section of matches. Equality, hash and text all cover the same four
 * fields, weight, interval, title and endPoint.
 */
package adminapi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here, so the serialized form does not depend on the Kotlin class name.
 */
@Serializable
@SerialName("com.work.adminapi.model.BrireMexSection")
class MainMatchesSection(
    val weight: Int,
    val interval: Long,
    val title: String,
    val endPoint: String
):java.io.Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainMatchesSection) return false

        if (title != other.title) return false
        if (weight != other.weight) return false
        if (interval != other.interval) return false
        if (endPoint != other.endPoint) return false

        return true
    }

    /**
     * Built from the same fields equals compares, so equal sections hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + weight
        result = 31 * result + interval.hashCode()
        result = 31 * result + endPoint.hashCode()
        return result
    }

    /**
     * The text uses the serial name rather than the class name.
     */
    override fun toString(): String {
        return "BrireMexSection(title=$title, weight=$weight, interval=$interval, endPoint=$endPoint)"
    }

    companion object
}
