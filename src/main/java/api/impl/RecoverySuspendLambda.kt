/*
 * Starts recovery through the Retrofit API with the request and content type, returning the
 * response after it passes requireValue.
 */
package api.impl

import api.request.PhoneSmsPasswordRequest
import app.utils.math.requireValue

class RecoverySuspendLambda(
    private val api: RecoveryApiImpl
) : suspend (PhoneSmsPasswordRequest, String) -> String? {

    override suspend fun invoke(data: PhoneSmsPasswordRequest, contentType: String): String? =
        requireValue(api.recoveryRetrofitApi.startRecovery(data, contentType))
}
