/*
 * Holds a log key, a logging config and two availability conditions, one of them for device
 * tokens.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.AvailabilityCondition
import http.logging.HttpData.LogConfig
import java.io.Serializable

data class LogSettings(
    val key: String?,
    val config: LogConfig,
    val conditions: AvailabilityCondition,
    val forDeviceTokenConditions: AvailabilityCondition,
) : Serializable
