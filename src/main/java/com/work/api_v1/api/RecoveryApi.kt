/*
 * Phone recovery calls: an intent with captcha token and code, a repeat taking only the phone, an
 * SMS check, and a call with SMS code and password twice. Only checkSms returns a typed bundle;
 * the rest return Any.
 */
package com.work.api_v1.api

import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.RecoveryByPhoneCheckSmsRequest
import com.work.api_v1.model.RecoveryByPhoneCheckSmsResponse

interface RecoveryApi {

    suspend fun recoveryByPhone(
        phone: String,
        smsCode: String,
        password: String,
        repeatPassword: String
    ): Any

    suspend fun recoveryByPhoneIntent(
        phone: String,
        captchaToken: String,
        captchaCode: String
    ): Any

    suspend fun recoveryByPhoneIntentRepeat(
        phone: String
    ): Any

    suspend fun checkSms(
        phone: String?,
        smsCode: String?
    ): NetworkV1Bundle<RecoveryByPhoneCheckSmsRequest, RecoveryByPhoneCheckSmsResponse>
}
