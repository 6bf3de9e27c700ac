package api.impl

import api.request.LiveTimeRequest
import app.mapping.EventMapper2
import app.utils.math.valueOrDefault

class LiveMatchesSuspendLambda(
    private val api: MatchApiImpl
) : suspend (LiveTimeRequest, String) -> List<EventItem>? {

    override suspend fun invoke(p: LiveTimeRequest, offset: String): List<EventItem>? =
        valueOrDefault(api.matchApi.getLiveMatches(p, offset), emptyList()).let {
            EventMapper2.mapEvents(
                events = it,
                gameTypeFilter = null,
                timeOffset = p.timeShift,
                isCs2Allowed = api.config.isChampComment2Allowed
            )
        }
}
