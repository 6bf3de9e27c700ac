/*
 * Builds an OffsetRequest from the session string and the seq fixed at construction, adding
 * retryCount, retryLimit and clientToken read from the profile API.
 */
package api.impl

import api.request.OffsetRequest

class SessionResultMapper(
    private val seq: Int,
    private val context: UserProfileApiImpl,
) : (String) -> OffsetRequest {
    override fun invoke(session: String): OffsetRequest =
        with(context) {
            OffsetRequest(
                session,
                seq,
                retryCount,
                retryLimit,
                clientToken,
            )
        }
}
