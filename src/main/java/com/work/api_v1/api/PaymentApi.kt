/*
 * Deposit and withdraw method lists use the same request and response types, PayListRequest and
 * PayListResponse.
 */
package com.work.api_v1.api

import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.PayListRequest
import com.work.api_v1.model.PayListResponse

interface PaymentApi {

    suspend fun getDepositMethods(): NetworkV1Bundle<PayListRequest, PayListResponse>

    suspend fun getWithdrawMethods(): NetworkV1Bundle<PayListRequest, PayListResponse>
}
