package com.welteza.app.model

import app.drive.Championship
import app.drive.Match
import app.drive.MatchInfo
import app.drive.Sport

import java.io.Serializable

/**
 * Base match info. [asMatch] turns it into a full [Match].
 */
data class BaseMatch(
    val id: Long,
    val sportId: Int,
    val name: String,
    val isLive: Boolean,
    val champName: String? = null,
    val date: Long
): Serializable {
    /**
     * Live details are not known here, so the score, time and comment are empty, the sport name
     * is empty, and the status is NORMAL.
     */
    fun asMatch(): Match {
        // Both team names come only from name, and the pair is taken in team1, team2 order.
        val (team1Name, team2Name) = createTeamsFromString(name)
        return Match(
            id = id,
            date = date,
            name = name,
            type = MatchType.ofBoolean(isLive),
            sport = Sport(sportId, "", null),
            status = MatchStatus.NORMAL,
            team1Name = team1Name,
            team2Name = team2Name,
            matchInfo = MatchInfo("", null, "", BallOwner.UNKNOWN),
            championship = Championship(0L, champName.orEmpty(), "", null),
            additionalProperties = emptyMap()
        )
    }
}
