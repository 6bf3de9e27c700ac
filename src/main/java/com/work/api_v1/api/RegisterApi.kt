/*
 * Registers by phone with a currency id; email and promoCode are nullable, so either may be null.
 */
package com.work.api_v1.api

import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.RegisterByPhoneRequest
import com.work.api_v1.model.RegisterByPhoneResponse

interface RegisterApi {
    suspend fun register(
        phone: String,
        email: String?,
        currencyId: Int,
        promoCode: String?,
    ):
            NetworkV1Bundle<RegisterByPhoneRequest, RegisterByPhoneResponse>
}
