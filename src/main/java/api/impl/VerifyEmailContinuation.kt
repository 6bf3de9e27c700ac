/*
 * Asks the email API of EmailApiImpl to verify the email and returns the Boolean unwrapped by
 * requireValue.
 */
package api.impl

import api.request.PlatformSessionLang
import app.utils.math.requireValue

class VerifyEmailContinuation(private val api: EmailApiImpl) :
    suspend (PlatformSessionLang, String) -> Boolean {
    override suspend fun invoke(email: PlatformSessionLang, session: String) =
        api.emailApi.verifyEmail(email, session).requireValue()
}
