/*
 * Fetches live matches for a request and offset, passes the result through valueOrDefault with an
 * empty list as default, then maps the raw events with the request's timeShift and a config flag.
 */
package api.impl

import api.request.LiveTimeRequest
import app.drive.LiveMatches
import app.mapping.RawEventMapper
import app.utils.math.valueOrDefault

class LiveMatchesSuspendLambda(
    private val api: MatchApiImpl
) : suspend (LiveTimeRequest, String) -> LiveMatches {

    override suspend fun invoke(p: LiveTimeRequest, offset: String): LiveMatches =
        valueOrDefault(api.matchApi.getLiveMatches(p, offset), emptyList()).let {
            RawEventMapper.mapEvents(
                it,
                null,
                p.timeShift,
                api.config.isChampComment2Allowed
            )
        }
}
