/*
 * A serializable remote setting gates user editing with an on/off flag plus an
 * AvailabilityCondition. Instances compare by value.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.ACCheckParams
import com.welteza.app.model.AvailabilityCondition
import java.io.Serializable

class UserEditSettings(
    val enabled: Boolean,
    val conditions: AvailabilityCondition,
) : Serializable {

    companion object {
        /**
         * This fallback keeps the feature off whatever the conditions say.
         */
        val default = UserEditSettings(enabled = false, conditions = AvailabilityCondition.default)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserEditSettings) return false

        if (enabled != other.enabled) return false
        if (conditions != other.conditions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + conditions.hashCode()
        return result
    }

    fun isAvailable(params: ACCheckParams): Boolean {
        // The && short-circuits, so conditions.check is never called while enabled is false.
        return enabled && conditions.check(params)
    }

    override fun toString(): String {
        return "UserEditSettings(enabled=$enabled, conditions=$conditions)"
    }
}
