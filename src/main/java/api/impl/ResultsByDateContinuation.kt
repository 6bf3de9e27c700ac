/*
 * Fetches match results for a date and flattens the response's league groups into one list of
 * finished Match values for the given sport.
 */
package api.impl

import api.request.DateRequest
import app.bet.adjustedTimeMillis
import com.welteza.app.model.BallOwner
import app.drive.Championship
import app.drive.Match
import app.drive.MatchInfo
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import app.drive.Sport
import app.utils.math.valueOrDefault

class ResultsByDateContinuation(private val owner: MatchApiImpl, private val sport: Sport) :
    suspend (DateRequest, String) -> List<Match> {
    override suspend fun invoke(request: DateRequest, sessionToken: String): List<Match> {
        val response = valueOrDefault(owner.matchApi.getResultsByDate(request, sessionToken), emptyList()).map {
            var league = it.league.orEmpty()
            if (!sport.name.isBlank()) {
                // The sport prefix is removed ignoring case: sport "Tennis" turns league "tennis.
                // Open" into "Open" after trim. A blank sport name skips this step.
                if (league.startsWith("${sport.name}.", true)) {
                    league = league.replace("${sport.name}.", "", true).trim()
                }
            }
            val ms = request.timeShift

            it.entries?.let {
                it.map {
                    // Missing ids become 0 and missing names become empty. The time is adjusted by
                    // the request's timeShift, and the championship carries only the stripped
                    // league name.
                    Match(
                        it.id ?: 0,
                        adjustedTimeMillis(ms, it.time),
                        it.name.orEmpty(),
                        MatchType.RESULTS,
                        sport,
                        MatchStatus.FINISHED,
                        it.team1Name.orEmpty(),
                        it.team2Name.orEmpty(),
                        MatchInfo("", null, it.matchInfo?.comment.orEmpty(), BallOwner.UNKNOWN),
                        Championship(0, league, "", null),
                        emptyMap()
                    )
                }
            }
        }

        // Groups whose entries were null map to null, and orEmpty drops them here.
        return response.flatMap { it.orEmpty() }
    }
}
