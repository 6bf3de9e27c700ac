/*
 * Holds statistics URL maps for dark and light themes together with the conditions for their
 * availability, and is Java-serializable.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.AvailabilityCondition
import java.io.Serializable

data class StatisticsSettings(
    val urlsDark: Map<String, String>?,
    val urlsLight: Map<String, String>?,
    val conditions: AvailabilityCondition,
) : Serializable {
    /**
     * The default has no URL maps and copies the shared AvailabilityCondition default, changing
     * only enabled.
     */
    companion object {
        // Statistics are off by default
        val default = StatisticsSettings(
            urlsDark = null,
            urlsLight = null,
            conditions = AvailabilityCondition.default.copy(enabled = false)
        )
    }
}
