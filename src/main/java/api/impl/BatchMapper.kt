/*
 * Turns a list of match entries into one ids request, rendering the list as nested brackets
 * through ItemFormatter.
 */
package api.impl

import api.request.MatchIdsListRequest

class BatchMapper(private val items: List<MatchStatusApiImpl.MatchEntry>, private val owner: MatchStatusApiImpl) :
    (String) -> MatchIdsListRequest {
    /**
     * Two entries give "[[5,1],[7,2]]" and an empty list gives "[]"; the session token is not
     * used.
     */
    override fun invoke(sessionToken: String) = MatchIdsListRequest(
        items.joinToString(",", "[", "]", transform = ItemFormatter),
        owner.clientToken,
        owner.retryCount,
        owner.retryLimit
    )
}
