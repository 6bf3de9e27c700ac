/*
 * Value holder pairing an AvailabilityCondition with a per-language URL map. It is compared field
 * by field.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.AvailabilityCondition

class VersionSettingsV2(
    val condition: AvailabilityCondition,
    val urlLangMap: Map<String, String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionSettingsV2) return false

        if (condition != other.condition) return false
        if (urlLangMap != other.urlLangMap) return false

        return true
    }

    /**
     * Neither field is nullable, so unlike the first format no zero fallback is needed.
     */
    override fun hashCode(): Int {
        var result = condition.hashCode()
        result = 31 * result + urlLangMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "VersionSettingsV2(condition=$condition, urlLangMap=$urlLangMap)"
    }
}
