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
        return matchesDto.toEvents(api.config.isChampComment2Allowed)
    }
}
