package com.welteza.app.model

import app.drive.Match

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
     * Builds a finished Match whose two teams come from splitting teamsNames.
     */
    fun asMatch(): Match {
        val teams = createTeamsFromString(teamsNames)

        return Match(
                matchId,
                false,
                champAndMatchNames,
                teams.first,
                teams.second,
                MatchStatus.FINISHED,
                this.date,
                sportId,
                "",
                0L,
                champAndMatchNames,
                MatchInfo.empty,
                BallOwner.UNKNOWN,
                false,
                0L,
                true
        )
    }

}
