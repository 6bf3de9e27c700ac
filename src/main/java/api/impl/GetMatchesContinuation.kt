package api.impl

import api.request.MatchIdsTimeShiftRequest
import app.mapping.toEvents
import app.utils.math.valueOrDefault
import events.Event

/**
 * Match loading never fails on an empty or missing response: valueOrDefault falls back to an empty
 * event list.
 */
internal class GetMatchesContinuation(private val api: MatchApiImpl) :
    suspend (MatchIdsTimeShiftRequest, String) -> List<Event> {
    override suspend fun invoke(matches: MatchIdsTimeShiftRequest, session: String): List<Event> {
        val matchResult = api.matchApi.getMatches(matches, session)

        val matchesDto = matchResult.valueOrDefault(emptyList())
        // The starts come in the clock of the request's time_shift (minutes), which is taken off again as getMatches2 does.
        return matchesDto.toEvents(api.config.isChampComment2Allowed)
            .map { it.copy(match = it.match.copy(date = it.match.date - matches.timeShift * 60_000L)) }
    }
}
