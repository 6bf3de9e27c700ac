/*
 * Builds a verification request per session, putting the session in token and retryLimit in lang;
 * email may be null.
 */
package api.impl

import api.request.PlatformSessionLang

class VerifyEmailRequest(private val email: String?, private val api: EmailApiImpl) : (String) -> PlatformSessionLang {
    override fun invoke(session: String): PlatformSessionLang {
        return PlatformSessionLang(
            email = email,
            token = session,
            clientToken = api.clientToken,
            lang = api.retryLimit
        )
    }
}
