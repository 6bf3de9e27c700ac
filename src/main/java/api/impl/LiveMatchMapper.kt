/*
 * Builds a LiveTimeRequest from the match API's retryCount, retryLimit and clientToken, ignoring
 * the string argument.
 */
package api.impl

import api.request.LiveTimeRequest

class LiveMatchMapper(private val api: MatchApiImpl) : (String) -> LiveTimeRequest {

    override fun invoke(it: String): LiveTimeRequest =
        LiveTimeRequest(
            timeShift = api.retryCount,
            langId = api.retryLimit,
            platform = api.clientToken,
        )
}
