package com.welteza.app.remote.model

import com.welteza.app.model.ACCheckParams
import com.welteza.app.model.AvailabilityCondition
import java.io.Serializable

class JsCheckerSettings(
    val url: String?,
    val isEnabled: Boolean,
    val conditions: AvailabilityCondition
) : Serializable {

    override fun toString(): String {
        return "GarriRoSettings(url=$url, isEnabled=$isEnabled, conditions=$conditions)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsCheckerSettings) return false

        if (url != other.url) return false
        if (isEnabled != other.isEnabled) return false
        if (conditions != other.conditions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + conditions.hashCode()
        return result
    }

    fun isAvailable(params: ACCheckParams): Boolean {
        // A null or blank URL disables the checker even when isEnabled is true.
        if (url.isNullOrBlank()) return false
        if (!isEnabled) return false

        // Conditions are checked last, only once the URL and the flag both pass.
        return conditions.check(params)
    }
}
