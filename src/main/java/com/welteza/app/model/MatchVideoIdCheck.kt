/*
 * Snapshot of the match data needed to judge video availability.
 */
package com.welteza.app.model

import com.welteza.app.model.MatchType
import java.io.Serializable

data class MatchVideoIdCheck(
    val matchId: Long,
    val sportId: Int,
    val matchDate: Long,
    val matchType: MatchType
) : Serializable {
    /**
     * Treats matchDate as epoch milliseconds and reports whether it is strictly in the past.
     */
    fun wasStarted(): Boolean = matchDate < System.currentTimeMillis()
}
