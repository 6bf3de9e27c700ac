/*
 * Turns the schedule rows returned for one match into a finished result. The first row supplies
 * the date, the competitor names, the sport and the country of the Match. All rows are searched
 * for a score, and each row becomes one entry with its text and winner flag. The matchId and a
 * nonzero sportId given here override what the rows carry.
 */
package api.impl

import api.request.MatchResultRequest
import com.welteza.app.model.BallOwner
import app.drive.Championship
import app.drive.Match
import app.drive.MatchInfo
import app.drive.MatchResult2
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import app.drive.Sport
import app.mapping.findPairInList
import app.match.MatchSchedule
import app.util2.isTruthy
import app.utils.math.valueOrDefault
import java.text.SimpleDateFormat
import java.util.Locale

class MatchResultSuspend(
    private val api: MatchApiImpl,
    val matchId: Long,
    val sportId: Int,

) {

    suspend operator fun invoke(matchResultReq: MatchResultRequest, session: String): MatchResult2 {
        // A missing value becomes an empty list, but first() below needs at least one row and
        // throws NoSuchElementException on an empty list.
        val schedules = api.matchApi.getMatchResult(matchResultReq, session).valueOrDefault<List<MatchSchedule>>(emptyList())
        // Locale.ROOT keeps parsing independent of the device locale, and creating the format per
        // call keeps it unshared.
        val format = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT)
        val schedule = schedules.first()
        val datePart = (schedule.date ?: "").trim()
        val timePart = schedule.time.orEmpty().trim()
        // both parts are needed to build a parsable date
        val date = if (datePart.isNotBlank() && timePart.isNotBlank()) "$datePart $timePart" else ""
        val playerOne = schedule.competitorOne.orEmpty().trim()
        val playerTwo = schedule.competitorTwo.orEmpty().trim()
        // An explicit matchName wins; otherwise "A" and "B" become "A - B", and a single present
        // competitor is used alone.
        val matchName = schedule.matchName.orEmpty().ifBlank {
            when {
                playerOne.isBlank() -> playerTwo
                playerTwo.isBlank() -> playerOne
                else -> "$playerOne - $playerTwo"
            }
        }


        // The date becomes 0 when parsing fails, which includes the empty string left when either
        // part is missing. Sport takes the constructor's sportId unless it is 0, then the row's
        // sportId as an int, then 0. The score comes from the first pattern that findPairInList
        // returns non-null for: a spaced pair like " 2:1 ", then a bracketed "(2:1)", then a
        // dotted form like "1.5:2.5 ".
        val match =  Match(
            id = matchId,
            date = runCatching { format.parse(date).time }.getOrDefault(0L),
            name = matchName,
            type = MatchType.RESULTS,
            sport = Sport(if(sportId != 0) sportId else schedule.sportId?.toIntOrNull() ?: 0, schedule.sportName.orEmpty(), null),
            status = MatchStatus.FINISHED,
            team1Name = playerOne,
            team2Name = playerTwo,
            matchInfo = MatchInfo("", findPairInList("\\s\\d*:\\d*\\s", schedules) ?: findPairInList("\\(\\d*:\\d*\\)", schedules)
            ?: findPairInList("\\d*\\.\\d*:\\d*\\.\\d*\\s", schedules), "", BallOwner.UNKNOWN),
            championship = Championship(
                id = 0,
                name = schedule.country ?: "",
                comment = "",
                matchesCount = null
            ),
            additionalProperties = mapOf()
        )


        // Entries keep the order of the schedule rows, and isTruthy on matchLabel sets each winner
        // flag.
        return MatchResult2(
            schedules.map {
                MatchResult2.Entry(
                    text = it.matchType.orEmpty(),
                    isWinner = it.matchLabel.isTruthy()
                )
            },
            match
        )
    }

}
