/*
 * Builds the results-by-date request from a date string, the sport's id and the provider's
 * settings; the session token is unused.
 */
package api.impl

import api.request.DateRequest
import app.drive.Sport

class ResultsDateMapper(private val date: String, private val sport: Sport, private val provider: MatchApiImpl) : (String) -> DateRequest {
    override fun invoke(sessionToken: String) = DateRequest(
        date,
        sport.id,
        provider.retryCount,
        provider.retryLimit,
        provider.clientToken
    )
}
