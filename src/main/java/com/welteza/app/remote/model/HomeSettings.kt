/*
 * Holds remote home-screen settings. isAvailable needs both the enabled flag and the conditions to
 * pass for the given params. useCachedMain and liveReplacing are only carried as data here.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.ACCheckParams
import com.welteza.app.model.AvailabilityCondition

class HomeSettings(
    val enabled: Boolean,
    val conditions: AvailabilityCondition,
    val useCachedMain: Boolean,
    val liveReplacing: Boolean
    ) {

    /**
     * The check short-circuits: when enabled is false, conditions.check is not called.
     */
    fun isAvailable(params: ACCheckParams): Boolean {
        return enabled && conditions.check(params)
    }

    override fun toString(): String {
        return "HomeSettings(enabled=$enabled, conditions=$conditions, useCachedMain=$useCachedMain, liveReplacing=$liveReplacing)"
    }

    /**
     * Compares all four fields, so two settings that differ only in one flag are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeSettings) return false

        if (enabled != other.enabled) return false
        if (conditions != other.conditions) return false
        if (useCachedMain != other.useCachedMain) return false
        if (liveReplacing != other.liveReplacing) return false

        return true
    }

    /**
     * Same four fields as equals, combined with multiplier 31.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + conditions.hashCode()
        result = 31 * result + useCachedMain.hashCode()
        result = 31 * result + liveReplacing.hashCode()
        return result
    }
}
