/*
 * Serializable wrapper around one AvailabilityCondition, with equality and hashing delegated
 * wholly to that condition.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.AvailabilityCondition
import java.io.Serializable

class VideoBetSettings(
    val conditions: AvailabilityCondition,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoBetSettings) return false

        if (conditions != other.conditions) return false

        return true
    }

    override fun hashCode(): Int {
        // Returns the condition's hash unchanged, so equal wrappers hash alike.
        return conditions.hashCode()
    }

    override fun toString(): String {
        return "VideoBetSettings(conditions=$conditions)"
    }
}
