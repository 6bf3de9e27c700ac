/*
 * Remote beta test settings made of an on/off flag, availability conditions and two optional URLs.
 * isAvailable needs both the flag and a passing condition check for the given params. The
 * companion's default is a disabled instance with the default conditions and no URLs.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.ACCheckParams
import com.welteza.app.model.AvailabilityCondition
import java.io.Serializable

class BetaTestSettings(
    val enabled: Boolean,
    val conditions: AvailabilityCondition,
    val contactDevelopersUrl: String?,
    val subscribeToUpdatesUrl: String?,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetaTestSettings) return false
        if (enabled != other.enabled) return false
        if (conditions != other.conditions) return false
        if (contactDevelopersUrl != other.contactDevelopersUrl) return false
        if (subscribeToUpdatesUrl != other.subscribeToUpdatesUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + conditions.hashCode()
        // Null URLs hash as 0, which keeps hashCode defined for the nullable properties.
        result = 31 * result + (contactDevelopersUrl?.hashCode() ?: 0)
        result = 31 * result + (subscribeToUpdatesUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * The check short-circuits, so when enabled is false the conditions are not evaluated. With
     * default, the result is therefore false for any params.
     */
    fun isAvailable(params: ACCheckParams): Boolean {
        return enabled && conditions.check(params)
    }

    override fun toString(): String {
        return "BetaTestSettings(enabled=$enabled, conditions=$conditions, contactDevelopersUrl=$contactDevelopersUrl, subscribeToUpdatesUrl=$subscribeToUpdatesUrl)"
    }

    companion object {

        val default = BetaTestSettings(
            enabled = false,
            conditions = AvailabilityCondition.default,
            contactDevelopersUrl = null,
            subscribeToUpdatesUrl = null
        )
    }
}
