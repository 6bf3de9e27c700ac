package com.welteza.app.model

import app.drive.Match
import java.io.Serializable

data class LightMatch(
    val id: Long,
    val name: String,
    val champName: String,
    val isLive: Boolean,
    val status: MatchStatus,
    val sportId: Int,
    val sportName: String,
    val startTime: Long
) : Serializable {

    companion object {
        /**
         * Placeholder instance: zero ids and time, empty strings, not live, status CLOSED.
         */
        val default = LightMatch(
            id = 0,
            name = "",
            champName = "",
            isLive = false,
            status = MatchStatus.CLOSED,
            sportId = 0,
            sportName = "",
            startTime = 0
        )
    }

}

/**
 * The few fields of a match that a single bet keeps; the start time is the match date.
 */
fun Match.asLightMatch(): LightMatch = LightMatch(
    id = id,
    name = name,
    champName = champName,
    isLive = isLive,
    status = status,
    sportId = sportId,
    sportName = sport.name,
    startTime = date,
)
