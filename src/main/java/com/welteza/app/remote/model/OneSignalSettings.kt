/*
 * Maps screen keys and integer sport IDs to strings, and holds a condition for sending events.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.AvailabilityCondition

data class OneSignalSettings(
    val availableScreensMap: Map<String, String>,
    val availableSportIdsMap: Map<Int, String>,
    val sendingEventsAvailableConditions: AvailabilityCondition,
)
