/*
 * Builds a FightMatchRequest from the api's retryLimit and clientToken, with the stored timestamp
 * passed between them.
 */
package api.impl

import api.request.FightMatchRequest

class EventTimeRequestFunction(val timestamp: Long, val api: GamesApiImpl) : (String) -> FightMatchRequest {
    override fun invoke(session: String) =
            FightMatchRequest(api.retryLimit, timestamp, api.clientToken)
}
