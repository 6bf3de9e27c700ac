/*
 * Builds the match result request for a session from the fixed match and sport ids plus the API's
 * client token and retry settings.
 */
package api.impl

import api.request.MatchResultRequest

class MatchResultMapper(val matchId: Long, val sportId : Int, val api: MatchApiImpl) : Function1<String, MatchResultRequest> {




    /**
     * A sportId of 0 is sent as null in the request rather than as 0.
     */
    override operator fun invoke(sess: String): MatchResultRequest = MatchResultRequest(
        matchId,
        if (sportId == 0) null else sportId,
        api.clientToken,
        api.retryCount,
        api.retryLimit,
    )

}
