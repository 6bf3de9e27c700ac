/*
 * Exposes the email change, verification and resend calls. Each one passes makeRequestAuth false
 * as the first argument, a request builder made from its own arguments and this instance, and a
 * continuation.
 */
package api.impl

import api.EmailRetrofitApi
import app.api2.ApiV1Config
import app.api2.Labeled
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

/**
 * The configuration, provider, 401 handler and storage go to BaseApiImpl, and only the Retrofit
 * interface is kept here.
 */
class EmailApiImpl(config: ApiV1Config, provider: Labeled, error401Handler: AuthErrorHandler, httpDataStorage: HttpDataStorage,
                        val emailRetrofitApi: EmailRetrofitApi) :
    BaseApiImpl(httpDataStorage, config, provider, error401Handler) {
    /** The Retrofit interface under the name the request helpers use. */
    val emailApi: EmailRetrofitApi get() = emailRetrofitApi



    suspend fun changeEmail(
        email: String?,
        password: String?,
        sessionToken: String?
    ) {
        makeRequestAuth(
            false,
            SessionToTicketMapper(sessionToken, email, password, this),
            EmailChangeContinuation(this)
        )
    }

    suspend fun verifyEmail(
        email: String?,
        ticket: String?
    ) {
        // Here the continuation is passed as a bound invoke reference instead of as the object
        // itself.
        makeRequestAuth(
            false,
            EmailSetMapper(this, ticket, email),
            EmailSetCoroutine(this)::invoke
        )
    }

    suspend fun resendEmail(
        email: String?
    ) {
        makeRequestAuth(
            false,
            VerifyEmailRequest(email, this),
            VerifyEmailContinuation(this)
        )
    }
}
