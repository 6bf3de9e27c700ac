/*
 * Settings for an analytics endpoint, whose use is gated by isAvailable.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.ACCheckParams
import com.welteza.app.model.AvailabilityCondition

class ClickHouseAnalyticSettings(
    val apiUrl: String,
    val domain: String,
    val platform: String,
    val isEnabled: Boolean,
    val conditions: AvailabilityCondition,
    val apiTimeoutMs: Long
) {
    /**
     * Returns true only when isEnabled holds and the conditions pass for params. The URL, domain,
     * platform and timeout do not affect the result.
     */
    fun isAvailable(params: ACCheckParams): Boolean {
        return isEnabled && conditions.check(params)
    }
}
