/*
 * Builds the balance request for a session from that session plus the user API's client token and
 * retry limit.
 */
package api.impl

import api.request.SessionLangRequest

class SessionToBalanceMapper(val userApi: UserApiImpl) : Function1<String, SessionLangRequest> {


    override fun invoke(session: String): SessionLangRequest =
        SessionLangRequest(session, userApi.clientToken, userApi.retryLimit)



}
