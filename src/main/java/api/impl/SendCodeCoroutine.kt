/*
 * Sends a code request for a phone number with the device header from config and returns the
 * message id from the reply.
 */
package api.impl

import api.request.PhoneRegistrationRequest
import app.util2.requireField
import app.utils.math.requireValue

class SendCodeCoroutine(private val smsApi: SmsAuthApiImpl) {

    suspend operator fun invoke(request: PhoneRegistrationRequest, phone: String): String {
        val messageId = smsApi.smsAuthRetrofitApi
            .sendCode(request, phone, smsApi.config.xDeviceHeader)
            .requireValue()
            .messageId
        return messageId.requireField("message_id")
    }
}
