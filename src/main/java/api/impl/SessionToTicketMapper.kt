package api.impl

import api.request.EmailCodeRequest2

class SessionToTicketMapper(val emailNew : String?, val codeOld : String?, val codeNew : String?, val api : EmailApiImpl) : Function1<String, EmailCodeRequest2> {
    /**
     * The session goes after the three email fields, followed by the client token and retry limit.
     */
    override operator fun invoke(session: String): EmailCodeRequest2 = EmailCodeRequest2(emailNew, codeOld, codeNew, session, api.clientToken, api.retryLimit)
}
