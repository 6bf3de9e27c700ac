/*
 * Rebuilds a finished line Match from a stored result, using the pair returned by
 * createTeamsFromString as the two team names.
 */
package com.welteza.app.model

import app.drive.Championship
import app.drive.Match
import app.drive.MatchInfo
import app.drive.Sport

import java.io.Serializable

data class Result(
        val matchId: Long,
        val sportId: Int,
        val champAndMatchNames: String,
        val teamsNames: String,
        val mainResult: String,
        val date: Long
): Serializable {

    /**
     * champAndMatchNames fills both the match name and the championship name, while the sport
     * name, match info and championship id get empty strings, nulls or zero, and mainResult is not
     * carried into the Match.
     */
    fun asMatch(): Match {
        val teams = createTeamsFromString(teamsNames)

        return Match(
                id = matchId,
                date = this.date,
                name = champAndMatchNames,
                type = MatchType.LINE,
                sport = Sport(sportId, "", null),
                status = MatchStatus.FINISHED,
                team1Name = teams.first,
                team2Name = teams.second,
                matchInfo = MatchInfo("", null, "", BallOwner.UNKNOWN),
                championship = Championship(0L, champAndMatchNames, "", null),
                additionalProperties = emptyMap()
        )
    }

}
