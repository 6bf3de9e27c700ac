/*
 * Builds the transactions offset request from the session value given at construction, a fixed
 * sportId of 1, and the owner's settings; the invoke argument is ignored.
 */
package api.impl

import api.request.OffsetRequest

class TransactionsMapper(private val session: String, private val owner: UserProfileApiImpl) : (String) -> OffsetRequest {
    private val sportId = 1;
    override fun invoke(sessionToken: String): OffsetRequest {
        return OffsetRequest(
            session,
            sportId,
            owner.retryCount,
            owner.retryLimit,
            owner.clientToken
        )
    }
}
