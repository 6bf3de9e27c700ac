/*
 * Runs the account recovery steps without authorization. The steps are starting with phone and
 * email, continuing with a code, confirming a new password, and repeating an intent by id. Each
 * method hands makeRequestNotAuth a mapper that builds the request and a handler that sends it.
 */
package api.impl

import api.RecoveryRetrofitApi
import api.request.DataTypePlatformRequest
import app.api2.ApiV1Config
import app.api2.Labeled
import app.utils.math.requireValue
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class RecoveryApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    val recoveryRetrofitApi: RecoveryRetrofitApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {



    suspend fun startRecovery(phone: String, email: String) {
        makeRequestNotAuth(
            SessionParamsMapper(phone, email, this),
            CheckSmsContinuation(this)
        )
    }

    /**
     * Unlike startRecovery, the caller's session is passed into RequestBuilder along with the
     * code.
     */
    suspend fun startRecoveryWithCode(phone: String, email: String, code: String, session: String) {
        makeRequestNotAuth(
            RequestBuilder(phone, email, code, this, session),
            RecoverySuspendLambda(this)
        )
    }

    /**
     * Both password fields go to the mapper as given, and the handler is passed as a reference to
     * its invoke method.
     */
    suspend fun confirmRecovery(password: String, repeatPassword: String, session: String) {
        makeRequestNotAuth(
            RecoveryRequestMapper(password, this, repeatPassword, session),
            RecoveryIntentSuspendLambda(this)::invoke
        )
    }

    /**
     * The handler requires a value in the response but discards it, so the method returns Unit.
     */
    suspend fun repeatRecoveryIntent(id: String) {
        makeRequestNotAuth(
            RepeatRecoveryRequestMapper(id, this)
        ) { r, session ->
            recoveryRetrofitApi.repeatRecoveryIntent(r, session).requireValue()
        }
    }


}
