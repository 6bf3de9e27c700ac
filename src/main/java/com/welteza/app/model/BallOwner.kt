package com.welteza.app.model

/**
 * Who is on attack at the moment.<br/>
 * In real values `L` or `R`. <br/>
 * When `L` - team1. When `R` - team2
 */
enum class BallOwner {
    TEAM1, TEAM2, UNKNOWN;

    companion object {
        /**
         * Matching ignores case. A null value, a blank value or any string other than L or R gives
         * UNKNOWN.
         */
        fun create(value: String?): BallOwner {
            return when {
                value.equals("L", ignoreCase = true) -> TEAM1
                value.equals("R", ignoreCase = true) -> TEAM2
                else -> UNKNOWN
            }
        }
    }
}
