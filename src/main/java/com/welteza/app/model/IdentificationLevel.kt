/*
 * Turns identification level strings into enum values: tryValueOf takes a constant's exact name,
 * while createFromIdentificationLevel takes codes matched without regard to case.
 */
package com.welteza.app.model

enum class IdentificationLevel {
    NOT_IDENTIFIED,
    NOT_IDENTIFIED_TEMP,
    IDENTIFIED,
    DENIED,
    UNKNOWN;

    companion object {
        fun tryValueOf(value: String?): IdentificationLevel {
            if (value == null) return UNKNOWN

            // valueOf is case-sensitive and throws on names that are not constants, so
            // "identified" yields UNKNOWN.
            return runCatching { IdentificationLevel.valueOf(value) }.getOrDefault(UNKNOWN)
        }

        fun createFromIdentificationLevel(identificationLevel: String?) = when {
            // Missing or blank input counts as NOT_IDENTIFIED here, not UNKNOWN as in tryValueOf.
            identificationLevel == null -> NOT_IDENTIFIED
            identificationLevel.isBlank() -> NOT_IDENTIFIED

            identificationLevel.equals("NEW", ignoreCase = true) -> NOT_IDENTIFIED
            identificationLevel.equals("TEMP", ignoreCase = true) -> NOT_IDENTIFIED_TEMP
            identificationLevel.equals("FULL", ignoreCase = true) -> IDENTIFIED
            identificationLevel.equals("VERIFIED", ignoreCase = true) -> IDENTIFIED
            identificationLevel.equals("DENIED", ignoreCase = true) -> DENIED

            else -> UNKNOWN
        }
    }
}
