/*
 * Builds a SessionOnlyRequest whose session field holds sbaId, with platform from clientToken and
 * langId from retryLimit.
 */
package api.impl

import api.request.SessionOnlyRequest

class SbaRequestFactory(
    private val sbaId: String, private val api: SbaApiImpl
) : (String) -> SessionOnlyRequest {
    override fun invoke(session: String): SessionOnlyRequest = SessionOnlyRequest(
        session = sbaId, platform = api.clientToken, langId = api.retryLimit
    )
}
