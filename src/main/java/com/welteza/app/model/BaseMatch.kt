package com.welteza.app.model

import app.drive.Match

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
     * Live details are not known here, so score, time, period, stats and start time get empty or
     * zero placeholders, and the status is NORMAL.
     */
    fun asMatch(): Match {
        // Both team names come only from name, and the pair is taken in team1, team2 order.
        val (team1Name, team2Name) = createTeamsFromString(name)
        return Match(
            id = id,
            isLive = isLive,
            name = name,
            team1Name = team1Name,
            team2Name = team2Name,
            status = MatchStatus.NORMAL,
            dateInMillis = date,
            sportId = sportId,
            time = "",
            period = 0L,
            score = "",
            stat = MatchInfo("", "", ""),
            ballOwner = BallOwner.UNKNOWN,
            underPressureTeam1 = false,
            startTimeInSecondsSinceEpoch = 0L,
            hasActiveTourney = false
        )
    }
}
