/*
 * Builds an email change request for a session from the new email and both codes, any of which may
 * be null, plus the API's client token and retry limit.
 */
package api.impl

import api.request.EmailChangeCodesRequest

class SessionToTicketMapper(val emailNew : String?, val codeOld : String?, val codeNew : String?, val api : EmailApiImpl) : Function1<String, EmailChangeCodesRequest> {
    override operator fun invoke(session: String): EmailChangeCodesRequest = EmailChangeCodesRequest(emailNew, codeOld, codeNew, session, api.clientToken, api.retryLimit)
}
