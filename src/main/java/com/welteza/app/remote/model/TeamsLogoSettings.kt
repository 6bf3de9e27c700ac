package com.welteza.app.remote.model

import com.welteza.app.model.AvailabilityCondition

/**
 * apiUrl is non-null, so a value must always be supplied.
 */
data class TeamsLogoSettings(
    val apiUrl: String,
    val conditions: AvailabilityCondition,
)
