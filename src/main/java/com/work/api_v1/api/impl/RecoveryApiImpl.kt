/*
 * Sends phone-based account recovery calls through the network layer. Each method gives the
 * inherited execute two lambdas: the first writes its arguments onto a request object, and the
 * second passes that request to the matching RecoveryRetrofitApi method. The returned
 * NetworkV1Bundle is typed by the request class and the response body, which is Any? for every
 * call except the SMS check. The class keeps no state of its own beyond the injected retrofit API.
 */
package com.work.api_v1.api.impl

import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.RecoveryApi
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.RecoveryByPhoneCheckSmsRequest
import com.work.api_v1.model.RecoveryByPhoneCheckSmsResponse
import com.work.api_v1.model.RecoveryByPhoneIntent1Request
import com.work.api_v1.model.RecoveryByPhoneIntent2Request
import com.work.api_v1.model.RecoveryByPhoneRequest
import com.work.api_v1.retrofit.RecoveryRetrofitApi

class RecoveryApiImpl(networkEnvironment: NetworkEnvironment, private val recoveryRetrofitApi: RecoveryRetrofitApi) :
    BaseApiImpl(networkEnvironment), RecoveryApi {

    /**
     * The phone is sent together with the captcha token and code.
     */
    override suspend fun recoveryByPhoneIntent(
        phone: String,
        captchaToken: String,
        captchaCode: String
    ): NetworkV1Bundle<RecoveryByPhoneIntent2Request, Any?> {
        // The request instance is created and filled with the provider data inside execute.
        return execute({ request: RecoveryByPhoneIntent2Request ->
            request.captchaCode = captchaCode
            request.captchaToken = captchaToken
            // The phone goes into the generic data field, paired with the fixed type "tel".
            request.data = phone
            request.type = "tel"
        }) { recoveryRetrofitApi.recoveryByPhoneIntent(it) }
    }

    /**
     * Sends the same data and type pair as the first intent, but with no captcha fields and
     * through the separate RecoveryByPhoneIntent1Request class.
     */
    override suspend fun recoveryByPhoneIntentRepeat(phone: String): NetworkV1Bundle<RecoveryByPhoneIntent1Request, Any?> {
        return execute({ request: RecoveryByPhoneIntent1Request ->
            request.data = phone
            request.type = "tel"
        }) { recoveryRetrofitApi.recoveryByPhoneIntentRepeat(it) }
    }

    override suspend fun recoveryByPhone(
        phone: String,
        smsCode: String,
        password: String,
        repeatPassword: String
    ): NetworkV1Bundle<RecoveryByPhoneRequest, Any?> {
        return execute({ request: RecoveryByPhoneRequest ->
            request.smsCode = smsCode
            // Unlike the intent calls, the phone goes into a dedicated phone field.
            request.phone = phone
            // Both passwords are forwarded as given, and nothing here checks that they match.
            request.password = password
            request.repeatPassword = repeatPassword
        }) { recoveryRetrofitApi.recoveryByPhone(it) }
    }

    /**
     * This is the only call with nullable arguments and a concrete response type. Null values are
     * copied into the request unchanged.
     */
    override suspend fun checkSms(
        phone: String?,
        smsCode: String?
    ): NetworkV1Bundle<RecoveryByPhoneCheckSmsRequest, RecoveryByPhoneCheckSmsResponse> {
        return execute({ request: RecoveryByPhoneCheckSmsRequest ->
            request.phone = phone
            request.smsCode = smsCode
        }) { recoveryRetrofitApi.checkSms(it) }
    }
}
