/*
 * Builds an EmailChangeRequest from a session, passing the new email and code through as given,
 * including null, with the language id and platform taken from the owner.
 */
package api.impl

import api.request.EmailChangeRequest

class EmailSetMapper(
    private val baseApi: EmailApiImpl,
    private val emailNew: String?,
    private val code: String?
) : Function1<String, EmailChangeRequest> {
    override fun invoke(session: String): EmailChangeRequest {
        return EmailChangeRequest(
            baseApi.providedLangId, emailNew, code, session,
            baseApi.providedPlatform
        )
    }

}
