/*
 * Holds a decimal score, start and end times stored as Long, and a user level.
 */
package app.drive

import java.io.Serializable
import java.math.BigDecimal

data class Sba(
        val scores: BigDecimal,
        val endDateMs: Long,
        val startDateMs: Long,
        val userLevelNumber: Int
) : Serializable
