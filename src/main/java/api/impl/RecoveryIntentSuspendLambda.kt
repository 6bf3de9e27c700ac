/*
 * Sends a recovery intent with the given request and session, and returns the response unwrapped
 * by requireValue.
 */
package api.impl

import api.request.PhoneCaptchaRequest
import app.utils.math.requireValue

class RecoveryIntentSuspendLambda(
    private val api: RecoveryApiImpl
) {

    suspend operator fun invoke(request: PhoneCaptchaRequest, session: String): EmptyResponse {
        return requireValue(api.recoveryRetrofitApi.recoveryIntent(request, session))
    }
}
