/*
 * Turns the match parameters fixed at construction into a LiveMatchRequest; the String argument is
 * ignored.
 */
package api.impl

import api.request.LiveMatchRequest

class MatchRequestMapper(private val detailed: Boolean,
                         private val timeShift: Int,
                         private val matchId: Long,
                         private val api: MatchApiImpl) : (String) -> LiveMatchRequest {

    override fun invoke(t: String): LiveMatchRequest {
        return LiveMatchRequest(
                live = if (detailed) 1 else 0,
                sportId = timeShift,
                id = matchId,
                platform = api.clientToken,
                timeShift = api.retryCount,
                langId = api.retryLimit
        )
    }
}
