/*
 * Sends a phone registration request by filling a RegisterByPhoneRequest inside the inherited
 * execute and passing it to RegisterRetrofitApi.smsRegistration.
 */
package com.work.api_v1.api.impl

import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.RegisterApi
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.RegisterByPhoneRequest
import com.work.api_v1.model.RegisterByPhoneResponse
import com.work.api_v1.retrofit.RegisterRetrofitApi

class RegisterApiImpl(networkEnvironment: NetworkEnvironment, private val registerRetrofitApi: RegisterRetrofitApi) :
    BaseApiImpl(networkEnvironment), RegisterApi {

    override suspend fun register(
        phone: String,
        email: String?,
        currencyId: Int,
        promoCode: String?,
    ): NetworkV1Bundle<RegisterByPhoneRequest, RegisterByPhoneResponse> {
        return execute({ request: RegisterByPhoneRequest ->
            request.currencyId = currencyId.toString()
            request.phone = phone
            // A null email or promo code is copied into the request as null.
            request.email = email
            request.promocode = promoCode
            // lite is set to 1 on every registration request, whatever the arguments.
            request.lite = 1
        }) { registerRetrofitApi.smsRegistration(it) }
    }
}
