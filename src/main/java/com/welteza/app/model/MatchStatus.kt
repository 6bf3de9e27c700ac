/*
 * Converts raw status values from live codes, line codes, line flags and text into one match
 * status enum. Every converter falls back to a fixed default for unknown or null input, so a
 * caller always gets a status.
 */
package com.welteza.app.model

import java.util.Locale

enum class MatchStatus {
    CLOSED,
    SUSPENDED, // приостановлено
    NORMAL,
    TIMEOUT, // таймаут
    PLANNED,
    FINISHED; // завершён.

    companion object {
        /**
         * Codes 1 to 5 map, in declaration order, to SUSPENDED through FINISHED; null, 0 and any
         * other code give CLOSED.
         */
        fun liveMatchStatusFromInt(value: Int?) = when (value) {
            1 -> {
                SUSPENDED
            }
            2 -> {
                NORMAL
            }
            3 -> {
                TIMEOUT
            }
            4 -> {
                PLANNED
            }
            5 -> {
                FINISHED
            }
            else -> {
                CLOSED
            }
        }

        /**
         * The text is lowercased with the default locale before matching, so "Pause" gives
         * SUSPENDED. Null or unknown text gives CLOSED.
         */
        fun matchStatusFromString(value: String?) = when (value?.lowercase(Locale.getDefault())) {
            "active" -> {
                NORMAL
            }
            "finished" -> {
                FINISHED
            }
            "pause" -> {
                SUSPENDED
            }
            else -> {
                CLOSED
            }
        }

        /**
         * Only 0 gives NORMAL; null and every other code give SUSPENDED.
         */
        fun lineMatchStatusFromInt(value: Int?) = when (value) {
            0 -> NORMAL
            else -> SUSPENDED
        }

        fun lineMatchStatusFromBoolean(value: Boolean) = if (value) {
            NORMAL
        } else {
            SUSPENDED
        }
    }
}
