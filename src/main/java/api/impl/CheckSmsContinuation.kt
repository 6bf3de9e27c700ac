/*
 * Checks an SMS code for a phone through the recovery API and throws a network exception when the
 * reply's status is not truthy.
 */
package api.impl

import api.request.PhoneSmsCodeRequest
import app.utils.math.requireValue
import com.work.networkext.exceptions.BaseNetworkException
import app.util2.isTruthy

class CheckSmsContinuation(val recoveryApi: RecoveryApiImpl) : suspend (PhoneSmsCodeRequest, String) -> Unit {
    override suspend fun invoke(request: PhoneSmsCodeRequest, sms: String) {
        val ret = recoveryApi.recoveryRetrofitApi.checkSms(request, sms).requireValue()
        if (!ret.status.isTruthy()) {
            // A missing code becomes 0 and a missing message an empty string.
            throw BaseNetworkException(ret.code ?: 0, msg = ret.message ?: "")
        }
    }
}
