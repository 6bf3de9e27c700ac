/*
 * Pairs a match id and live flag with an integer video provider code, and derives a string key
 * from the first two.
 */
package com.welteza.app.model

import java.io.Serializable

data class MatchVideoIdEntry(
    private val matchId: Long,
    val isLive: Boolean,
    val provider: Int,
) : Serializable {
    companion object {
        fun createKey(matchId: Long, isLive: Boolean): String {
            // The escaped dollar is a literal character, so matchId 15 with isLive true gives
            // "$15_true"; provider never affects the key.
            return "\$" + matchId + "_" + isLive
        }
    }

    val key = createKey(matchId = matchId, isLive = isLive)
}
