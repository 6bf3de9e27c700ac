/*
 * Runs each step of phone-based password recovery by calling the recovery API. The API is taken
 * from a network scope that is requested anew from the provider on every call. Of the four
 * methods, only checkSms reads the response body. The others return once the request call returns,
 * and ignore whatever it yields.
 */
package com.welteza.app.repository.impl

import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.RecoveryRepository
import com.welteza.app.util.get
import com.welteza.app.util.getKazakhBoolean
import com.work.api_common.exceptions.OlimpNetworkException

class RecoveryRepositoryImpl(
    private val networkScopeV1Provider: NetworkScopeV1Provider
) : RecoveryRepository {

    override suspend fun recoveryIntent(phone: String, captchaCode: String, captchaToken: String) {
        // The scope is fetched per call and is not cached in a field.
        networkScopeV1Provider.provideNetworkScopeV1().recoveryApi.recoveryByPhoneIntent(
            phone = phone,
            captchaToken = captchaToken,
            captchaCode = captchaCode,
        )
    }

    override suspend fun recoveryRepeatIntent(phone: String) {
        networkScopeV1Provider.provideNetworkScopeV1().recoveryApi.recoveryByPhoneIntentRepeat(
            phone = phone
        )
    }

    override suspend fun checkSms(phone: String, smsCode: String) {
        networkScopeV1Provider.provideNetworkScopeV1().recoveryApi.checkSms(
            phone = phone,
            smsCode = smsCode
        ).response.run {
            // A falsy isRight flag becomes an OlimpNetworkException that carries the server's
            // status and message. Otherwise the method returns Unit.
            if (!isRight.getKazakhBoolean()) {
                throw OlimpNetworkException(status.get(), message.get())
            }
        }
    }

    override suspend fun recovery(
        phone: String,
        smsCode: String,
        password: String,
        rePassword: String
    ) {
        networkScopeV1Provider.provideNetworkScopeV1().recoveryApi.recoveryByPhone(
            phone = phone,
            smsCode = smsCode,
            password = password,
            repeatPassword = rePassword
        )
    }
}
